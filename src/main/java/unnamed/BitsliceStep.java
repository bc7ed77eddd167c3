package unnamed;

/**
 * Permutation under the name that BitslicePermutation implements.
 */
interface BitsliceStep extends Permutation {
}
