/*
 * Package-private holder of the long words of one bitsliced state. Since a Java long has 64 bits,
 * each word carries up to 64 lanes, and every field starts at zero.
 */
package unnamed;

/**
 * Words of one bitsliced state: bit i of every word belongs to lane i. BitslicePermutation works
 * on them in place.
 */
final class BitsliceState {
    /**
     * The numbered names have gaps and are used as they stand. Each field is a plain 64-bit word
     * that reads 0 until written.
     */
    long t0, t1, t2, t3, t5, t6, t7, t8, t9, t10, t11, t13, t14, t15, t17, t18, t19, t20, t21, t22,
        t23, t24, t25, t26, t27, t28, t29, t30, t31, t32, t33, t34, t35, t36, t37, t38, t39, t40,
        t41, t42, t43, t44, t45, t47, t48, t49, t50, t51, t52, t53, t100, t101, t102, t104, t105,
        t106, t107, t108, t109, t110, t111, t112, t113, t114, t115, t116, t117, t118, t119, t120,
        t121, t122, t123, t124, t125, t126, t127, t128, t129, t130, t131, t132, t133, t134, t135,
        t136, t137, t138, t139, t140, t141, t142, t143, t144, t145, t146, t147, t148, t149, t150,
        t151, t200, t201, t202, t203, t204, t205, t206, t207, t208, t209, t210, t211, t212, t213,
        t214, t215, t216, t217, t218, t219, t220, t221, t222, t223, t224, t225, t226, t227, t228,
        t229, t230, t231, t232, t233, t234, t235, t236, t237, t238, t239, t240, t241, t242, t243,
        t244, t245, t246, t247, t248, t249, t250, t251, t300, t301, t302, t303, t304, t305, t306;
}
