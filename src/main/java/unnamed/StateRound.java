/*
 * Runs one fixed, straight-line bitwise circuit over the numbered words of a shared CipherState.
 * It uses only XOR, AND, AND-NOT and OR, so every bit position is computed independently of the
 * others. StateRound keeps a reference to that state, and transform reads and overwrites its words
 * in place, so results exist only as the new field values. The circuit repeats one pattern: a
 * chain of terms is folded into an accumulator word with XOR, and the new value then selects among
 * derived terms that feed the next accumulator. Temporaries reuse the same fields, so statement
 * order is the whole contract: each read sees whatever the most recent assignment left.
 */
package unnamed;

/**
 * Permutation bound to a single CipherState for its whole lifetime; it keeps nothing else, so two
 * instances built over the same CipherState act on the same words.
 */
final class StateRound implements Permutation{

    /**
     * Every word the round reads or writes lives here rather than in locals; the reference is
     * final and is never reassigned after construction.
     */
    private final CipherState state;

    /**
     * Stores the given reference as is; a null state is accepted here, and transform would then
     * throw NullPointerException at its first field access.
     */
    StateRound(CipherState state){
        this.state=state;
    }

    // Fixed boolean circuit over the state words; the byte arrays are not read.
    @Override
    public final void transform(byte[]x, byte[]y) {
        // These three steps put w3 ^ (w4 & ~(w2 ^ w1)) into w1. For bits w1=0, w2=0, w3=0, w4=1
        // the result bit is 1. This reads w3 before it is reassigned a few steps below, so the
        // incoming w3 is what counts. The value in w1 is consumed only by the XOR into w5, and w1
        // is then overwritten.
        state.w1 = state.w2 ^ state.w1;
        state.w1 = state.w4 & ~state.w1;
        state.w1 = state.w3 ^ state.w1;

        // w5 is the first accumulator. Every term in the block below is built from this new w5
        // together with w6, w7 and w8, so moving this step later would change all of them.
        state.w5 = state.w1 ^ state.w5;

        // The terms here are bitwise functions of w5, w6, w7 and w8 that later selectors pick
        // from. Several reduce to simpler forms: w24 = w5 & ~(w5 & ~w7) is just w5 & w7, and w3 =
        // (w5 & w7) ^ (w8 & w5) is w5 & (w7 ^ w8).
        state.w1 = state.w6 | state.w5;
        state.w3 = state.w7 | state.w5;
        state.w2 = state.w5 & state.w7;
        state.w9 = state.w8 & state.w2;
        state.w10 = state.w7 ^ state.w5;
        state.w11 = state.w8 & ~state.w10;
        state.w11 = state.w3 ^ state.w11;
        state.w12 = state.w8 & state.w10;
        // x ^ (w8 & x) equals x & ~w8, so w12 ends up as w10 with the w8 bits cleared. For w10=1,
        // w8=1 this gives 1 ^ 1 = 0.
        state.w12 = state.w10 ^ state.w12;
        state.w13 = state.w8 & ~state.w10;
        state.w14 = state.w10 ^ state.w8;
        state.w15 = state.w8 & ~state.w5;
        state.w16 = state.w8 & state.w5;
        state.w16 = state.w3 ^ state.w16;
        state.w3 = state.w8 & state.w5;
        state.w3 = state.w2 ^ state.w3;
        state.w2 = state.w5 & state.w6;
        state.w17 = state.w7 & ~state.w5;
        state.w18 = state.w8 & ~state.w17;
        state.w19 = state.w17 | state.w5;
        state.w20 = state.w8 & state.w19;
        state.w20 = state.w17 ^ state.w20;
        // This XORs into the incoming w21 instead of overwriting it, so the prior contents of w21
        // carry forward. The same carry-forward form is used just below for w71 and w27.
        state.w21 = state.w19 ^ state.w21;
        state.w19 = state.w8 & state.w19;
        state.w19 = state.w10 ^ state.w19;
        state.w17 = state.w8 & ~state.w17;
        state.w10 = state.w8 & state.w5;
        state.w10 = state.w7 ^ state.w10;
        state.w22 = state.w8 & ~state.w5;
        state.w23 = state.w5 & ~state.w7;
        state.w24 = state.w5 & ~state.w23;
        state.w18 = state.w24 ^ state.w18;
        state.w71 = state.w24 ^ state.w71;
        state.w24 = state.w8 & ~state.w23;
        state.w24 = state.w23 ^ state.w24;
        state.w22 = state.w23 ^ state.w22;
        state.w25 = state.w8 & ~state.w23;
        state.w25 = state.w5 ^ state.w25;
        state.w26 = state.w23 ^ state.w8;
        // w27 is updated from the incoming w28. w28 is itself refreshed much later, so this step
        // must stay ahead of that update. The w161 and w50 chains use this new w27.
        state.w27 = state.w28 ^ state.w27;
        // Builds w32 ^ (w31 & ~(w30 ^ (w27 & w29))) in w161, folds it into w33, and then folds the
        // new w33 into w34. w34 later meets w65 in a per-bit case split.
        state.w161 = state.w27 & state.w29;
        state.w161 = state.w30 ^ state.w161;
        state.w161 = state.w31 & ~state.w161;
        state.w161 = state.w32 ^ state.w161;
        state.w33 = state.w161 ^ state.w33;
        state.w34 = state.w33 ^ state.w34;
        // w50 starts as its own incoming value XOR w27 and ends as w39 ^ ((w35 ^ (w31 & ~(w27 ^
        // w50))) & ~w37). By that point w39 has absorbed w38 ^ w27. The incoming w37 is read here,
        // well before w37 is refreshed. The result is folded into w40, which later gates many
        // terms.
        state.w50 = state.w27 ^ state.w50;
        state.w50 = state.w31 & ~state.w50;
        state.w50 = state.w35 ^ state.w50;
        state.w50 = state.w50 & ~state.w37;
        state.w38 = state.w27 ^ state.w38;
        state.w39 = state.w38 ^ state.w39;
        state.w50 = state.w39 ^ state.w50;
        state.w40 = state.w50 ^ state.w40;
        // Clears w41 wherever the incoming w42 is set. w42 is not refreshed until after the w86
        // block, so this step must read the old value. w44 then becomes w46 ^ (w45 & ~(w43 ^ w44))
        // and is folded into w47.
        state.w41 = state.w41 & ~state.w42;
        state.w43 = state.w41 ^ state.w43;
        state.w44 = state.w43 ^ state.w44;
        state.w44 = state.w45 & ~state.w44;
        state.w44 = state.w46 ^ state.w44;
        state.w47 = state.w44 ^ state.w47;
        // From here w47 is the selector. Most steps below have the form z ^ (w47 & y) or z ^ (w47
        // & ~y), which per bit keeps z or flips it by y. For example, w54 = w56 ^ (w47 & w55) is 1
        // for w47=1, w55=1, w56=0 and 0 for w47=0. w44 is reused as w48 ^ w47, since its earlier
        // value was consumed only by w47.
        state.w44 = state.w48 ^ state.w47;
        state.w49 = state.w47 & ~state.w49;
        state.w36 = state.w47 & state.w36;
        state.w36 = state.w51 ^ state.w36;
        // w52 and w58 act as masks in this block through their incoming values. Both are refreshed
        // later, w58 after the w122 block and w52 near the end, and the uses after those points
        // see the new values.
        state.w36 = state.w52 & ~state.w36;
        state.w51 = state.w47 & ~state.w53;
        state.w51 = state.w54 ^ state.w51;
        state.w51 = state.w52 & state.w51;
        state.w54 = state.w47 & state.w55;
        state.w54 = state.w56 ^ state.w54;
        state.w57 = state.w47 & state.w57;
        state.w57 = state.w52 & state.w57;
        state.w57 = state.w49 ^ state.w57;
        state.w57 = state.w58 | state.w57;
        state.w59 = state.w47 & state.w59;
        state.w59 = state.w60 ^ state.w59;
        state.w61 = state.w47 & state.w61;
        state.w61 = state.w52 & ~state.w61;
        state.w62 = state.w47 & ~state.w62;
        state.w62 = state.w48 ^ state.w62;
        state.w62 = state.w52 & ~state.w62;
        state.w62 = state.w59 ^ state.w62;
        state.w62 = state.w58 | state.w62;
        state.w63 = state.w47 & ~state.w63;
        state.w63 = state.w64 ^ state.w63;
        state.w36 = state.w63 ^ state.w36;
        state.w62 = state.w36 ^ state.w62;
        // w65 absorbs the combined w36 and w62 terms. The steps right after split it against w34.
        state.w65 = state.w62 ^ state.w65;
        // w2 still holds w5 & w6 from the first block, so this gives w65 & ~(w5 & w6).
        state.w2 = state.w65 & ~state.w2;
        // These steps split w65 and w34 into per-bit cases: w62 and w63 both equal w65 & ~w34, w64
        // is w65 & w34, w59 is w34 & ~w65, and w36 is their OR. For w65=1, w34=0 this gives
        // w62=w63=w36=1 and w64=w59=0.
        state.w62 = state.w65 & ~state.w34;
        state.w36 = state.w34 | state.w65;
        state.w63 = state.w36 & ~state.w34;
        state.w64 = state.w65 & state.w34;
        state.w59 = state.w34 & ~state.w65;
        state.w66 = state.w47 & state.w66;
        state.w66 = state.w67 ^ state.w66;
        state.w51 = state.w66 ^ state.w51;
        state.w51 = state.w58 | state.w51;
        state.w68 = state.w47 & ~state.w68;
        state.w68 = state.w69 ^ state.w68;
        state.w68 = state.w52 & state.w68;
        state.w68 = state.w54 ^ state.w68;
        state.w51 = state.w68 ^ state.w51;
        // w70 absorbs this branch and later gates the w122-selected terms. w71 is then replaced
        // with w70 & ~w71, using the w71 that absorbed w5 & w7 in the first block.
        state.w70 = state.w51 ^ state.w70;
        state.w71 = state.w70 & ~state.w71;
        state.w72 = state.w47 & state.w72;
        state.w72 = state.w73 ^ state.w72;
        state.w72 = state.w52 & state.w72;
        state.w72 = state.w44 ^ state.w72;
        state.w74 = state.w47 & ~state.w74;
        state.w74 = state.w75 ^ state.w74;
        state.w76 = state.w47 & ~state.w76;
        state.w76 = state.w77 ^ state.w76;
        state.w76 = state.w52 & ~state.w76;
        state.w76 = state.w74 ^ state.w76;
        state.w76 = state.w76 & ~state.w58;
        state.w76 = state.w72 ^ state.w76;
        // w78 absorbs the next w47-selected term. w76 is then reused as w78 | w79, and it is read
        // again only when it is mixed with w21 in the w83 block.
        state.w78 = state.w76 ^ state.w78;
        state.w76 = state.w78 | state.w79;
        // The operands are reversed relative to the neighbouring steps (w80 & ~w47), so here the
        // bits of w80 survive only where w47 is clear.
        state.w80 = state.w80 & ~state.w47;
        state.w80 = state.w60 ^ state.w80;
        state.w61 = state.w80 ^ state.w61;
        state.w57 = state.w61 ^ state.w57;
        // w81 absorbs the last w47-driven chain. Its new value is read once more, masked by w131.
        state.w81 = state.w57 ^ state.w81;
        // Builds w84 ^ (w83 & ~(w82 & ~w41)) from the incoming w83 and the w41 masked above. The
        // result is folded into w85 and then into w86.
        state.w82 = state.w82 & ~state.w41;
        state.w82 = state.w83 & ~state.w82;
        state.w82 = state.w84 ^ state.w82;
        state.w85 = state.w82 ^ state.w85;
        state.w86 = state.w85 ^ state.w86;
        // From here until w86 is itself refreshed, w86 is the selector, and w89, w97, w105, w111
        // and w113 serve as masks. All of these are read before their own updates further down, so
        // this block has to stay ahead of those updates.
        state.w85 = state.w86 & ~state.w87;
        state.w85 = state.w88 ^ state.w85;
        state.w82 = state.w85 & ~state.w89;
        state.w85 = state.w89 | state.w85;
        state.w84 = state.w90 ^ state.w86;
        state.w57 = state.w84 & ~state.w89;
        state.w91 = state.w84 ^ state.w91;
        state.w61 = state.w92 ^ state.w86;
        state.w61 = state.w61 & ~state.w89;
        // The products w86 & w4 and w86 & ~w4 are rebuilt several times, into w80, w96, w93 and
        // w84. Each rebuild is needed because the word that held the earlier copy has since been
        // overwritten.
        state.w80 = state.w86 & state.w4;
        state.w80 = state.w88 ^ state.w80;
        state.w93 = state.w93 | state.w86;
        state.w93 = state.w94 ^ state.w93;
        state.w95 = state.w86 | state.w95;
        state.w95 = state.w96 ^ state.w95;
        state.w95 = state.w97 | state.w95;
        state.w96 = state.w98 ^ state.w86;
        state.w99 = state.w96 ^ state.w99;
        state.w96 = state.w86 & ~state.w4;
        state.w96 = state.w90 ^ state.w96;
        state.w100 = state.w100 | state.w86;
        state.w100 = state.w101 ^ state.w100;
        state.w94 = state.w102 | state.w86;
        state.w94 = state.w97 | state.w94;
        state.w60 = state.w86 & state.w88;
        state.w72 = state.w60 & ~state.w89;
        state.w74 = state.w86 & state.w103;
        state.w74 = state.w103 ^ state.w74;
        state.w57 = state.w74 ^ state.w57;
        state.w74 = state.w86 & ~state.w104;
        state.w74 = state.w88 ^ state.w74;
        state.w82 = state.w74 ^ state.w82;
        state.w82 = state.w105 | state.w82;
        state.w106 = state.w86 & state.w106;
        state.w106 = state.w107 ^ state.w106;
        state.w74 = state.w108 & ~state.w86;
        state.w74 = state.w109 ^ state.w74;
        state.w74 = state.w74 & ~state.w97;
        state.w74 = state.w110 ^ state.w74;
        state.w74 = state.w111 & ~state.w74;
        state.w74 = state.w99 ^ state.w74;
        // w112 absorbs this branch. It later gates the w83-driven terms and the w181 case terms.
        state.w112 = state.w74 ^ state.w112;
        state.w74 = state.w86 & state.w103;
        state.w74 = state.w74 & ~state.w89;
        state.w99 = state.w86 & ~state.w103;
        state.w99 = state.w88 ^ state.w99;
        state.w99 = state.w99 & ~state.w89;
        state.w99 = state.w96 ^ state.w99;
        state.w99 = state.w99 & ~state.w105;
        state.w99 = state.w80 ^ state.w99;
        state.w99 = state.w113 | state.w99;
        state.w80 = state.w86 & state.w107;
        state.w94 = state.w80 ^ state.w94;
        state.w94 = state.w111 & state.w94;
        state.w80 = state.w86 & ~state.w4;
        state.w80 = state.w114 ^ state.w80;
        state.w96 = state.w89 | state.w80;
        state.w74 = state.w80 ^ state.w74;
        state.w115 = state.w115 | state.w86;
        state.w115 = state.w116 ^ state.w115;
        state.w115 = state.w115 & ~state.w97;
        state.w115 = state.w93 ^ state.w115;
        state.w93 = state.w86 & state.w4;
        state.w93 = state.w114 ^ state.w93;
        state.w61 = state.w93 ^ state.w61;
        state.w61 = state.w105 | state.w61;
        state.w61 = state.w57 ^ state.w61;
        state.w61 = state.w61 | state.w113;
        state.w57 = state.w86 & state.w90;
        state.w57 = state.w114 ^ state.w57;
        state.w117 = state.w86 & state.w117;
        state.w117 = state.w118 ^ state.w117;
        state.w95 = state.w117 ^ state.w95;
        state.w117 = state.w86 & ~state.w114;
        state.w117 = state.w90 ^ state.w117;
        state.w119 = state.w117 ^ state.w119;
        state.w72 = state.w117 ^ state.w72;
        state.w72 = state.w72 & ~state.w105;
        state.w98 = state.w98 | state.w86;
        state.w98 = state.w118 ^ state.w98;
        state.w98 = state.w97 | state.w98;
        state.w98 = state.w100 ^ state.w98;
        state.w98 = state.w111 & state.w98;
        state.w98 = state.w95 ^ state.w98;
        state.w120 = state.w98 ^ state.w120;
        state.w98 = state.w86 & state.w103;
        state.w98 = state.w104 ^ state.w98;
        // Here w98 holds w104 ^ (w86 & w103) with the incoming w104, because w104 has not been
        // assigned yet in this call. w104 is then rebuilt from it.
        state.w104 = state.w89 & ~state.w98;
        state.w104 = state.w117 ^ state.w104;
        state.w104 = state.w104 & ~state.w105;
        state.w104 = state.w74 ^ state.w104;
        state.w104 = state.w113 | state.w104;
        state.w98 = state.w89 | state.w98;
        state.w98 = state.w60 ^ state.w98;
        state.w98 = state.w105 | state.w98;
        state.w98 = state.w119 ^ state.w98;
        state.w98 = state.w98 & ~state.w113;
        state.w119 = state.w86 & ~state.w87;
        state.w119 = state.w89 | state.w119;
        state.w119 = state.w57 ^ state.w119;
        state.w82 = state.w119 ^ state.w82;
        state.w99 = state.w82 ^ state.w99;
        // w121 absorbs the w99 chain, and the next steps split w79 and w121: w99 is their XOR,
        // w119 and w60 are both w79 & ~w121, and w74 = w121 ^ (w79 & w121) reduces to w121 & ~w79.
        // For w79=0, w121=1: w99=1, w119=w60=0, w74=1.
        state.w121 = state.w99 ^ state.w121;
        state.w99 = state.w121 ^ state.w79;
        state.w82 = state.w99 & ~state.w7;
        state.w119 = state.w79 & ~state.w121;
        state.w57 = state.w119 & state.w7;
        state.w60 = state.w79 & ~state.w121;
        state.w74 = state.w79 & state.w121;
        state.w74 = state.w121 ^ state.w74;
        state.w82 = state.w74 ^ state.w82;
        // Gates the case term with the updated w40: w82 becomes w40 & ~(w74 ^ (w99 & ~w7)).
        state.w82 = state.w40 & ~state.w82;
        state.w108 = state.w86 & ~state.w108;
        state.w108 = state.w107 ^ state.w108;
        state.w108 = state.w97 | state.w108;
        state.w108 = state.w106 ^ state.w108;
        state.w108 = state.w111 & ~state.w108;
        state.w108 = state.w115 ^ state.w108;
        // w122 absorbs the w108 chain and selects among terms built in the first block from w5, w7
        // and w8. Each pair has the form z ^ (w122 & y) or z ^ (y & ~w122), and w70 and w40 then
        // gate the results.
        state.w122 = state.w108 ^ state.w122;
        state.w3 = state.w3 & state.w122;
        state.w3 = state.w11 ^ state.w3;
        state.w3 = state.w70 & ~state.w3;
        state.w17 = state.w122 | state.w17;
        state.w17 = state.w11 ^ state.w17;
        state.w71 = state.w17 ^ state.w71;
        state.w15 = state.w15 & ~state.w122;
        state.w15 = state.w21 ^ state.w15;
        state.w15 = state.w70 & state.w15;
        state.w17 = state.w18 & state.w122;
        state.w17 = state.w13 ^ state.w17;
        state.w3 = state.w17 ^ state.w3;
        state.w3 = state.w40 & ~state.w3;
        state.w3 = state.w71 ^ state.w3;
        // w123 absorbs this branch and later gates the terms selected by the refreshed w28.
        state.w123 = state.w3 ^ state.w123;
        state.w3 = state.w122 & state.w21;
        state.w3 = state.w7 ^ state.w3;
        state.w26 = state.w122 & ~state.w26;
        state.w26 = state.w124 ^ state.w26;
        state.w26 = state.w70 & ~state.w26;
        state.w23 = state.w23 & state.w122;
        state.w23 = state.w20 ^ state.w23;
        state.w23 = state.w70 & ~state.w23;
        state.w23 = state.w3 ^ state.w23;
        state.w3 = state.w22 & state.w122;
        state.w3 = state.w24 ^ state.w3;
        state.w3 = state.w70 & state.w3;
        state.w24 = state.w122 | state.w7;
        state.w24 = state.w14 ^ state.w24;
        state.w20 = state.w122 & ~state.w14;
        state.w20 = state.w10 ^ state.w20;
        state.w20 = state.w70 & state.w20;
        state.w20 = state.w24 ^ state.w20;
        state.w25 = state.w25 & ~state.w122;
        state.w25 = state.w21 ^ state.w25;
        state.w18 = state.w122 & ~state.w18;
        state.w18 = state.w7 ^ state.w18;
        state.w26 = state.w18 ^ state.w26;
        state.w26 = state.w40 & ~state.w26;
        state.w26 = state.w20 ^ state.w26;
        // This mixes in the incoming w111, which is not overwritten until the w151 terms far
        // below. The resulting w26 is later split against w137.
        state.w26 = state.w26 ^ state.w111;
        state.w16 = state.w122 & ~state.w16;
        state.w16 = state.w14 ^ state.w16;
        state.w15 = state.w16 ^ state.w15;
        state.w9 = state.w9 & state.w122;
        state.w9 = state.w12 ^ state.w9;
        state.w3 = state.w9 ^ state.w3;
        state.w3 = state.w40 & ~state.w3;
        state.w3 = state.w23 ^ state.w3;
        state.w125 = state.w3 ^ state.w125;
        state.w22 = state.w22 & state.w122;
        state.w22 = state.w19 ^ state.w22;
        state.w22 = state.w70 & ~state.w22;
        state.w22 = state.w25 ^ state.w22;
        state.w22 = state.w40 & state.w22;
        state.w22 = state.w15 ^ state.w22;
        // w58 absorbs this branch. Every later use of w58 as a mask, in the w164 and w52-driven
        // terms near the end, sees this new value, unlike the uses in the earlier w47 block.
        state.w58 = state.w22 ^ state.w58;
        state.w101 = state.w86 & ~state.w101;
        state.w101 = state.w102 ^ state.w101;
        state.w101 = state.w101 & ~state.w97;
        state.w102 = state.w86 & ~state.w103;
        state.w102 = state.w114 ^ state.w102;
        state.w102 = state.w102 & state.w89;
        state.w102 = state.w84 ^ state.w102;
        state.w84 = state.w86 & ~state.w4;
        state.w84 = state.w92 ^ state.w84;
        state.w96 = state.w84 ^ state.w96;
        state.w72 = state.w96 ^ state.w72;
        state.w98 = state.w72 ^ state.w98;
        // w42 is refreshed here. The masking of w41 near the start saw its old value, while the
        // w83-driven steps further on use this one.
        state.w42 = state.w98 ^ state.w42;
        state.w92 = state.w86 & state.w92;
        state.w92 = state.w103 ^ state.w92;
        state.w92 = state.w89 | state.w92;
        state.w92 = state.w80 ^ state.w92;
        state.w92 = state.w92 & ~state.w105;
        state.w92 = state.w102 ^ state.w92;
        state.w104 = state.w92 ^ state.w104;
        // w126 absorbs the w104 chain. It then feeds w104 = w126 | w127 and w92 = w128 & ~w126.
        state.w126 = state.w104 ^ state.w126;
        state.w104 = state.w126 | state.w127;
        state.w92 = state.w128 & ~state.w126;
        state.w87 = state.w86 & ~state.w87;
        state.w87 = state.w129 ^ state.w87;
        state.w85 = state.w87 ^ state.w85;
        state.w85 = state.w105 | state.w85;
        state.w85 = state.w91 ^ state.w85;
        state.w61 = state.w85 ^ state.w61;
        // w130 absorbs the w61 chain and is split against w65, w34-based words, w5 and w6. For
        // example, w84 = w130 | w5, so w114 = w84 & ~w5 is w130 & ~w5, and w19 = w5 & ~(w130 & w5)
        // is w5 & ~w130. For w130=1, w5=1: w84=1, w114=0, w25=1, w19=0.
        state.w130 = state.w61 ^ state.w130;
        state.w61 = state.w130 & ~state.w65;
        state.w85 = state.w130 & state.w65;
        state.w85 = state.w34 ^ state.w85;
        state.w91 = state.w130 & state.w64;
        state.w87 = state.w130 & state.w65;
        state.w87 = state.w36 ^ state.w87;
        state.w129 = state.w5 & ~state.w130;
        state.w102 = state.w130 & ~state.w6;
        state.w80 = state.w130 & state.w59;
        state.w80 = state.w64 ^ state.w80;
        state.w98 = state.w130 & ~state.w65;
        state.w98 = state.w64 ^ state.w98;
        state.w72 = state.w130 & ~state.w34;
        state.w72 = state.w36 ^ state.w72;
        state.w96 = state.w63 ^ state.w130;
        state.w84 = state.w130 | state.w5;
        state.w114 = state.w84 & ~state.w5;
        state.w22 = state.w6 | state.w84;
        state.w15 = state.w84 & ~state.w6;
        state.w25 = state.w130 & state.w5;
        state.w19 = state.w5 & ~state.w25;
        state.w3 = state.w19 & ~state.w6;
        state.w23 = state.w6 | state.w19;
        state.w9 = state.w36 ^ state.w130;
        state.w12 = state.w130 & state.w65;
        state.w16 = state.w130 ^ state.w5;
        state.w14 = state.w130 & ~state.w64;
        state.w14 = state.w65 ^ state.w14;
        state.w63 = state.w130 & ~state.w63;
        state.w63 = state.w34 ^ state.w63;
        state.w20 = state.w130 & state.w59;
        state.w20 = state.w65 ^ state.w20;
        state.w18 = state.w130 & ~state.w5;
        state.w18 = state.w18 & ~state.w6;
        state.w21 = state.w130 & state.w62;
        state.w21 = state.w64 ^ state.w21;
        state.w24 = state.w130 & state.w65;
        state.w24 = state.w64 ^ state.w24;
        // This is the last read of w86 before it is refreshed. w64's case value from the w65/w34
        // split has already been consumed, so the word can be reused.
        state.w64 = state.w86 & ~state.w103;
        state.w64 = state.w110 ^ state.w64;
        state.w101 = state.w64 ^ state.w101;
        state.w94 = state.w101 ^ state.w94;
        // w131 absorbs and selects in the next block, mostly in the form x & ~w131. w132 masks the
        // results and w133 gates the ones folded into w134 and w135.
        state.w131 = state.w94 ^ state.w131;
        state.w94 = state.w131 & ~state.w65;
        state.w94 = state.w85 ^ state.w94;
        state.w20 = state.w20 & ~state.w131;
        state.w20 = state.w9 ^ state.w20;
        state.w9 = state.w91 & ~state.w131;
        state.w9 = state.w34 ^ state.w9;
        state.w9 = state.w9 & ~state.w132;
        state.w21 = state.w21 & ~state.w131;
        state.w21 = state.w12 ^ state.w21;
        state.w36 = state.w36 | state.w131;
        state.w36 = state.w87 ^ state.w36;
        state.w36 = state.w36 & ~state.w132;
        state.w87 = state.w24 & ~state.w131;
        state.w87 = state.w59 ^ state.w87;
        state.w87 = state.w87 & ~state.w132;
        state.w59 = state.w62 & ~state.w131;
        state.w59 = state.w24 ^ state.w59;
        state.w59 = state.w59 & ~state.w132;
        state.w59 = state.w21 ^ state.w59;
        state.w59 = state.w133 & ~state.w59;
        state.w21 = state.w131 & ~state.w65;
        state.w21 = state.w62 ^ state.w21;
        state.w62 = state.w80 & ~state.w131;
        state.w62 = state.w63 ^ state.w62;
        state.w87 = state.w62 ^ state.w87;
        state.w87 = state.w133 & ~state.w87;
        state.w62 = state.w81 & ~state.w131;
        state.w63 = state.w131 | state.w96;
        state.w63 = state.w63 & ~state.w132;
        state.w72 = state.w72 | state.w131;
        state.w72 = state.w98 ^ state.w72;
        state.w72 = state.w132 | state.w72;
        state.w72 = state.w94 ^ state.w72;
        state.w59 = state.w72 ^ state.w59;
        // w134 absorbs one combined branch. w135, w136 and w137 take the others below, and each of
        // them is later split against other words.
        state.w134 = state.w59 ^ state.w134;
        state.w59 = state.w131 & state.w61;
        state.w59 = state.w59 & ~state.w132;
        state.w59 = state.w21 ^ state.w59;
        state.w59 = state.w133 & ~state.w59;
        state.w21 = state.w14 & ~state.w131;
        state.w21 = state.w85 ^ state.w21;
        state.w63 = state.w21 ^ state.w63;
        state.w87 = state.w63 ^ state.w87;
        state.w135 = state.w87 ^ state.w135;
        state.w91 = state.w131 & ~state.w91;
        state.w91 = state.w14 ^ state.w91;
        state.w9 = state.w91 ^ state.w9;
        state.w96 = state.w131 & ~state.w96;
        state.w96 = state.w85 ^ state.w96;
        state.w36 = state.w96 ^ state.w36;
        state.w36 = state.w133 & ~state.w36;
        state.w36 = state.w9 ^ state.w36;
        state.w136 = state.w36 ^ state.w136;
        state.w61 = state.w131 & state.w61;
        state.w61 = state.w80 ^ state.w61;
        state.w61 = state.w132 | state.w61;
        state.w61 = state.w20 ^ state.w61;
        state.w59 = state.w61 ^ state.w59;
        state.w137 = state.w59 ^ state.w137;
        // Splits w26 and w137: w59 is the OR, w61 the XOR, w20 = w26 & ~w137, and w80 = w20 |
        // w137, which is the OR again. w36 = w137 & ~w26, and w9 and w96 both hold w137 & w26.
        // With both bits set: w59=1, w61=0, w20=0, w80=1, w36=0, w9=w96=1.
        state.w59 = state.w26 | state.w137;
        state.w61 = state.w26 ^ state.w137;
        state.w20 = state.w26 & ~state.w137;
        state.w80 = state.w20 | state.w137;
        state.w36 = state.w137 & ~state.w26;
        state.w9 = state.w137 & ~state.w36;
        state.w96 = state.w137 & state.w26;
        // w138 takes the w41 that was masked by the old w42, then feeds w139 through the incoming
        // w83 and w140. That chain is folded into w141 and then into w142.
        state.w138 = state.w41 ^ state.w138;
        state.w139 = state.w138 ^ state.w139;
        state.w139 = state.w83 & ~state.w139;
        state.w139 = state.w140 ^ state.w139;
        state.w141 = state.w139 ^ state.w141;
        state.w142 = state.w141 ^ state.w142;
        // Splits w142 and w97 with w143 as a mask. w139 and w141 both end up as w142 & ~w97 &
        // ~w143, and w140 is w97 | w142.
        state.w141 = state.w142 & ~state.w97;
        state.w139 = state.w141 & ~state.w143;
        state.w141 = state.w141 & ~state.w143;
        state.w140 = state.w97 | state.w142;
        state.w138 = state.w143 | state.w140;
        state.w138 = state.w140 ^ state.w138;
        state.w144 = state.w138 ^ state.w144;
        // w145 and w147 mask these terms through their incoming values. w145 is refreshed only
        // after the w111 chain further down.
        state.w144 = state.w145 | state.w144;
        state.w138 = state.w140 & ~state.w97;
        state.w138 = state.w143 | state.w138;
        state.w141 = state.w140 ^ state.w141;
        state.w141 = state.w111 & ~state.w141;
        state.w141 = state.w97 ^ state.w141;
        state.w146 = state.w141 ^ state.w146;
        state.w146 = state.w147 | state.w146;
        state.w141 = state.w97 & ~state.w142;
        state.w148 = state.w141 ^ state.w148;
        state.w148 = state.w111 & state.w148;
        state.w144 = state.w148 ^ state.w144;
        state.w144 = state.w144 & ~state.w147;
        state.w148 = state.w141 & ~state.w143;
        state.w148 = state.w148 & ~state.w111;
        state.w148 = state.w145 | state.w148;
        state.w141 = state.w141 & ~state.w143;
        state.w141 = state.w140 ^ state.w141;
        state.w149 = state.w141 ^ state.w149;
        state.w149 = state.w145 | state.w149;
        state.w141 = state.w142 ^ state.w97;
        state.w41 = state.w143 | state.w141;
        state.w41 = state.w140 ^ state.w41;
        state.w85 = state.w111 & ~state.w41;
        state.w139 = state.w141 ^ state.w139;
        state.w139 = state.w111 | state.w139;
        state.w91 = state.w142 & state.w97;
        state.w150 = state.w91 ^ state.w150;
        state.w150 = state.w145 | state.w150;
        state.w14 = state.w91 & ~state.w143;
        state.w14 = state.w140 ^ state.w14;
        state.w14 = state.w145 | state.w14;
        state.w87 = state.w143 | state.w91;
        state.w87 = state.w91 ^ state.w87;
        state.w151 = state.w87 ^ state.w151;
        state.w151 = state.w145 | state.w151;
        state.w87 = state.w91 & state.w111;
        state.w63 = state.w143 | state.w91;
        state.w63 = state.w141 ^ state.w63;
        state.w87 = state.w63 ^ state.w87;
        state.w148 = state.w87 ^ state.w148;
        state.w87 = state.w97 & ~state.w91;
        state.w63 = state.w143 | state.w87;
        state.w63 = state.w111 & ~state.w63;
        state.w21 = state.w143 | state.w87;
        state.w21 = state.w140 ^ state.w21;
        state.w63 = state.w21 ^ state.w63;
        state.w14 = state.w63 ^ state.w14;
        state.w14 = state.w14 & ~state.w147;
        state.w138 = state.w87 ^ state.w138;
        state.w152 = state.w138 ^ state.w152;
        state.w150 = state.w152 ^ state.w150;
        state.w146 = state.w150 ^ state.w146;
        // w153 absorbs and selects among terms built from w130, w5, w6, w84, w25 and w16. w65 and
        // w8 then gate the results.
        state.w153 = state.w146 ^ state.w153;
        // At this point w114 still holds w130 & ~w5 from the w130 split, so w146 starts as (w130 &
        // ~w5) ^ w153.
        state.w146 = state.w114 ^ state.w153;
        state.w150 = state.w6 | state.w146;
        state.w152 = state.w146 & state.w6;
        state.w152 = state.w146 ^ state.w152;
        state.w152 = state.w65 & ~state.w152;
        state.w146 = state.w153 & ~state.w25;
        state.w146 = state.w84 ^ state.w146;
        state.w102 = state.w146 ^ state.w102;
        state.w102 = state.w65 & ~state.w102;
        state.w87 = state.w153 & state.w16;
        state.w87 = state.w84 ^ state.w87;
        state.w87 = state.w6 | state.w87;
        state.w63 = state.w153 & ~state.w84;
        state.w63 = state.w129 ^ state.w63;
        state.w150 = state.w63 ^ state.w150;
        state.w150 = state.w65 & ~state.w150;
        state.w63 = state.w153 & state.w130;
        state.w87 = state.w63 ^ state.w87;
        state.w150 = state.w87 ^ state.w150;
        state.w150 = state.w8 & state.w150;
        state.w87 = state.w153 & ~state.w25;
        state.w87 = state.w129 ^ state.w87;
        state.w18 = state.w87 ^ state.w18;
        state.w102 = state.w18 ^ state.w102;
        state.w102 = state.w8 & state.w102;
        state.w18 = state.w153 & state.w130;
        state.w18 = state.w5 ^ state.w18;
        state.w3 = state.w18 ^ state.w3;
        state.w3 = state.w65 & state.w3;
        state.w18 = state.w153 & ~state.w84;
        state.w18 = state.w114 ^ state.w18;
        state.w3 = state.w18 ^ state.w3;
        state.w3 = state.w8 & ~state.w3;
        state.w16 = state.w153 & ~state.w16;
        state.w16 = state.w25 ^ state.w16;
        state.w15 = state.w16 ^ state.w15;
        state.w16 = state.w153 & state.w84;
        state.w16 = state.w19 ^ state.w16;
        state.w23 = state.w16 ^ state.w23;
        state.w23 = state.w65 & state.w23;
        state.w1 = state.w16 ^ state.w1;
        state.w2 = state.w1 ^ state.w2;
        state.w3 = state.w2 ^ state.w3;
        // XORs in the incoming w143, which is replaced only after the w170 terms below.
        state.w3 = state.w3 ^ state.w143;
        state.w2 = state.w153 & state.w130;
        state.w2 = state.w130 ^ state.w2;
        state.w2 = state.w2 & state.w6;
        state.w2 = state.w65 & ~state.w2;
        state.w2 = state.w15 ^ state.w2;
        state.w15 = state.w153 & ~state.w84;
        state.w15 = state.w84 ^ state.w15;
        state.w22 = state.w15 ^ state.w22;
        state.w22 = state.w65 & state.w22;
        state.w22 = state.w8 & ~state.w22;
        state.w22 = state.w2 ^ state.w22;
        // w37 absorbs; its incoming value was read once, in the w50 chain. The next steps split
        // w37 and w135: w22, w2 and w15 each hold w37 & ~w135, w84 = w37 ^ (w135 | w37) reduces to
        // w135 & ~w37, and w1 is the OR. For w37=0, w135=1: w22=w2=w15=0, w84=1, w1=1.
        state.w37 = state.w22 ^ state.w37;
        state.w22 = state.w37 & ~state.w135;
        state.w2 = state.w37 & ~state.w135;
        state.w15 = state.w37 & ~state.w135;
        state.w84 = state.w135 | state.w37;
        state.w84 = state.w37 ^ state.w84;
        state.w1 = state.w135 | state.w37;
        state.w16 = state.w153 & ~state.w130;
        state.w16 = state.w114 ^ state.w16;
        state.w114 = state.w16 ^ state.w6;
        state.w23 = state.w114 ^ state.w23;
        state.w102 = state.w23 ^ state.w102;
        // w55 absorbs; its incoming value was read in the first w47 block. The next steps split
        // w55 and w136: w102 is the OR, w23 the AND, w114 the XOR, w19 = w136 & ~w55, w25 = w136 &
        // w55, w18 = w55 & ~w136, and w87 is the OR again. With w55=1, w136=0: w102=1, w23=0,
        // w114=1, w19=0, w25=0, w18=1, w87=1.
        state.w55 = state.w102 ^ state.w55;
        state.w102 = state.w136 | state.w55;
        state.w23 = state.w55 & state.w136;
        state.w114 = state.w55 ^ state.w136;
        state.w19 = state.w136 & ~state.w55;
        state.w25 = state.w136 & ~state.w19;
        state.w18 = state.w55 & ~state.w136;
        state.w87 = state.w136 | state.w18;
        state.w16 = state.w6 | state.w16;
        state.w16 = state.w146 ^ state.w16;
        state.w152 = state.w16 ^ state.w152;
        state.w150 = state.w152 ^ state.w150;
        // w89 is refreshed only now, after all of its reads as a mask in the w86 block.
        state.w89 = state.w150 ^ state.w89;
        state.w138 = state.w111 | state.w138;
        state.w138 = state.w41 ^ state.w138;
        state.w138 = state.w138 & ~state.w145;
        state.w91 = state.w111 | state.w91;
        state.w151 = state.w91 ^ state.w151;
        state.w151 = state.w147 | state.w151;
        state.w151 = state.w148 ^ state.w151;
        // w83 is refreshed here. The two earlier reads used its incoming value, while every read
        // below uses this one. w83 is then split against w79, with w154 and w78 as masks and w155
        // gating the results.
        state.w83 = state.w151 ^ state.w83;
        state.w151 = state.w83 & ~state.w79;
        state.w148 = state.w151 & ~state.w154;
        state.w148 = state.w83 ^ state.w148;
        state.w91 = state.w78 | state.w148;
        state.w91 = state.w83 ^ state.w91;
        state.w91 = state.w155 | state.w91;
        // w111 is overwritten only now, after its last read as a mask. Both w111 and w41 take w151
        // & ~w78, which is w83 & ~w79 & ~w78.
        state.w111 = state.w151 & ~state.w78;
        state.w41 = state.w151 & ~state.w78;
        state.w156 = state.w83 & ~state.w156;
        state.w156 = state.w157 ^ state.w156;
        state.w157 = state.w42 & state.w156;
        state.w150 = state.w83 | state.w158;
        state.w150 = state.w150 & ~state.w42;
        state.w150 = state.w156 ^ state.w150;
        state.w156 = state.w79 & ~state.w83;
        state.w152 = state.w156 & ~state.w154;
        state.w16 = state.w152 & ~state.w78;
        state.w152 = state.w78 | state.w152;
        state.w159 = state.w83 | state.w159;
        state.w159 = state.w160 ^ state.w159;
        state.w157 = state.w159 ^ state.w157;
        // w159 = w79 | w83. Below, w63, w21 and w94 are each set to w159 & ~w154 before they are
        // combined differently.
        state.w159 = state.w79 | state.w83;
        state.w146 = state.w154 | state.w159;
        state.w129 = state.w78 | state.w159;
        state.w129 = state.w159 ^ state.w129;
        state.w63 = state.w159 & ~state.w154;
        state.w63 = state.w79 ^ state.w63;
        state.w41 = state.w63 ^ state.w41;
        state.w41 = state.w155 | state.w41;
        state.w63 = state.w159 & ~state.w154;
        state.w21 = state.w159 & ~state.w154;
        state.w140 = state.w159 & ~state.w83;
        state.w72 = state.w154 | state.w140;
        state.w72 = state.w151 ^ state.w72;
        state.w94 = state.w159 & ~state.w154;
        state.w94 = state.w78 | state.w94;
        state.w162 = state.w83 & state.w162;
        state.w162 = state.w42 & ~state.w162;
        state.w98 = state.w79 & state.w83;
        state.w24 = state.w98 & ~state.w154;
        state.w24 = state.w83 ^ state.w24;
        state.w12 = state.w78 | state.w24;
        state.w24 = state.w24 & state.w78;
        state.w24 = state.w83 ^ state.w24;
        state.w24 = state.w155 | state.w24;
        state.w101 = state.w83 & ~state.w98;
        state.w64 = state.w154 | state.w101;
        state.w64 = state.w159 ^ state.w64;
        state.w152 = state.w64 ^ state.w152;
        state.w91 = state.w152 ^ state.w91;
        state.w21 = state.w101 ^ state.w21;
        state.w76 = state.w21 ^ state.w76;
        state.w76 = state.w76 & ~state.w155;
        state.w76 = state.w129 ^ state.w76;
        state.w76 = state.w112 & ~state.w76;
        state.w16 = state.w98 ^ state.w16;
        state.w129 = state.w98 & ~state.w154;
        state.w129 = state.w156 ^ state.w129;
        state.w156 = state.w154 | state.w83;
        state.w156 = state.w159 ^ state.w156;
        state.w156 = state.w78 & ~state.w156;
        state.w156 = state.w83 ^ state.w156;
        state.w156 = state.w156 & ~state.w155;
        state.w163 = state.w163 & ~state.w83;
        state.w164 = state.w83 & state.w164;
        state.w164 = state.w165 ^ state.w164;
        state.w164 = state.w42 & state.w164;
        state.w164 = state.w166 ^ state.w164;
        state.w164 = state.w78 | state.w164;
        state.w164 = state.w157 ^ state.w164;
        // w47 is refreshed and then read as a mask against w25 and w18 from the w55/w136 split.
        // This is why that split has to come first.
        state.w47 = state.w164 ^ state.w47;
        state.w164 = state.w47 & ~state.w25;
        state.w164 = state.w55 ^ state.w164;
        state.w164 = state.w58 | state.w164;
        state.w157 = state.w47 & ~state.w18;
        state.w166 = state.w79 ^ state.w83;
        state.w165 = state.w166 & ~state.w154;
        state.w165 = state.w98 ^ state.w165;
        state.w12 = state.w165 ^ state.w12;
        state.w24 = state.w12 ^ state.w24;
        state.w146 = state.w166 ^ state.w146;
        state.w94 = state.w146 ^ state.w94;
        state.w41 = state.w94 ^ state.w41;
        state.w76 = state.w41 ^ state.w76;
        // w167 absorbs and selects among the w26/w137 case words. For example, w76 = w26 ^ (w167 &
        // w26) = w26 & ~w167, and w12 = w26 ^ (w167 & ~w26) = w26 | w167.
        state.w167 = state.w76 ^ state.w167;
        state.w76 = state.w167 & state.w26;
        state.w76 = state.w26 ^ state.w76;
        state.w41 = state.w59 ^ state.w167;
        state.w94 = state.w167 & state.w26;
        state.w94 = state.w137 ^ state.w94;
        state.w146 = state.w167 & state.w36;
        state.w12 = state.w167 & ~state.w26;
        state.w12 = state.w26 ^ state.w12;
        state.w165 = state.w167 & state.w137;
        state.w165 = state.w36 ^ state.w165;
        state.w98 = state.w167 & state.w20;
        state.w98 = state.w80 ^ state.w98;
        state.w80 = state.w167 & state.w80;
        state.w80 = state.w96 ^ state.w80;
        state.w159 = state.w167 & ~state.w61;
        state.w159 = state.w36 ^ state.w159;
        state.w21 = state.w167 & ~state.w26;
        state.w21 = state.w137 ^ state.w21;
        state.w101 = state.w167 & ~state.w26;
        state.w101 = state.w20 ^ state.w101;
        state.w152 = state.w167 & state.w61;
        state.w152 = state.w61 ^ state.w152;
        state.w64 = state.w167 & ~state.w59;
        state.w64 = state.w96 ^ state.w64;
        state.w96 = state.w167 & state.w26;
        state.w96 = state.w20 ^ state.w96;
        state.w20 = state.w166 & ~state.w154;
        state.w20 = state.w151 ^ state.w20;
        state.w111 = state.w20 ^ state.w111;
        state.w111 = state.w111 & ~state.w155;
        state.w111 = state.w112 & ~state.w111;
        state.w20 = state.w78 | state.w166;
        state.w20 = state.w148 ^ state.w20;
        state.w20 = state.w20 & ~state.w155;
        state.w20 = state.w16 ^ state.w20;
        state.w20 = state.w112 & state.w20;
        state.w20 = state.w91 ^ state.w20;
        state.w168 = state.w20 ^ state.w168;
        state.w63 = state.w166 ^ state.w63;
        state.w63 = state.w78 | state.w63;
        state.w63 = state.w72 ^ state.w63;
        state.w156 = state.w63 ^ state.w156;
        state.w111 = state.w156 ^ state.w111;
        // w145 absorbs the w111 chain, after all of its earlier uses as a mask.
        state.w145 = state.w111 ^ state.w145;
        state.w169 = state.w169 & ~state.w83;
        state.w170 = state.w83 & state.w170;
        state.w170 = state.w42 & state.w170;
        state.w171 = state.w83 & ~state.w171;
        state.w171 = state.w172 ^ state.w171;
        state.w171 = state.w42 & state.w171;
        state.w171 = state.w163 ^ state.w171;
        state.w171 = state.w78 | state.w171;
        state.w173 = state.w83 & state.w173;
        state.w173 = state.w174 ^ state.w173;
        state.w173 = state.w42 & state.w173;
        state.w173 = state.w169 ^ state.w173;
        state.w173 = state.w78 | state.w173;
        state.w173 = state.w150 ^ state.w173;
        // w86 is refreshed here, after its last read as a selector.
        state.w86 = state.w173 ^ state.w86;
        state.w173 = state.w78 | state.w83;
        state.w173 = state.w129 ^ state.w173;
        state.w173 = state.w155 | state.w173;
        state.w175 = state.w83 & ~state.w175;
        state.w175 = state.w176 ^ state.w175;
        state.w176 = state.w154 | state.w83;
        state.w176 = state.w78 | state.w176;
        state.w176 = state.w140 ^ state.w176;
        state.w173 = state.w176 ^ state.w173;
        state.w173 = state.w112 & ~state.w173;
        state.w173 = state.w24 ^ state.w173;
        // w105 is refreshed, and then w37, w105 and w135 are split. w173 ends as (w37 | w135) &
        // ~w105, w176 = w105 ^ w37, w169 = w37 & ~w105, w172 = w105 & ~w37, and w163 = (w105 &
        // w37) ^ w135.
        state.w105 = state.w173 ^ state.w105;
        state.w173 = state.w37 | state.w105;
        state.w24 = state.w135 | state.w173;
        state.w173 = state.w135 | state.w173;
        state.w173 = state.w105 ^ state.w173;
        state.w176 = state.w105 ^ state.w37;
        state.w140 = state.w135 | state.w176;
        state.w129 = state.w176 & ~state.w135;
        state.w150 = state.w176 ^ state.w135;
        state.w169 = state.w37 & ~state.w105;
        state.w174 = state.w37 & ~state.w169;
        state.w174 = state.w135 | state.w174;
        state.w174 = state.w169 ^ state.w174;
        state.w22 = state.w169 ^ state.w22;
        state.w129 = state.w169 ^ state.w129;
        state.w163 = state.w105 & state.w37;
        state.w163 = state.w163 ^ state.w135;
        state.w172 = state.w105 & ~state.w37;
        state.w111 = state.w37 | state.w172;
        state.w140 = state.w111 ^ state.w140;
        state.w111 = state.w111 & ~state.w135;
        state.w111 = state.w105 ^ state.w111;
        state.w156 = state.w135 | state.w172;
        state.w156 = state.w176 ^ state.w156;
        state.w176 = state.w172 & ~state.w135;
        state.w15 = state.w172 ^ state.w15;
        state.w177 = state.w83 & ~state.w177;
        state.w177 = state.w128 ^ state.w177;
        state.w177 = state.w42 & ~state.w177;
        state.w177 = state.w175 ^ state.w177;
        state.w171 = state.w177 ^ state.w171;
        // w28 absorbs; its incoming value fed w27 at the start. The new w28 selects among the
        // w37/w105/w135 case words, and w123 gates the results.
        state.w28 = state.w171 ^ state.w28;
        state.w173 = state.w173 & ~state.w28;
        state.w173 = state.w150 ^ state.w173;
        state.w171 = state.w84 & state.w28;
        state.w171 = state.w1 ^ state.w171;
        state.w171 = state.w123 & ~state.w171;
        state.w111 = state.w28 | state.w111;
        state.w2 = state.w28 & ~state.w2;
        state.w2 = state.w140 ^ state.w2;
        state.w84 = state.w84 & state.w28;
        state.w84 = state.w24 ^ state.w84;
        state.w171 = state.w84 ^ state.w171;
        state.w84 = state.w169 & ~state.w28;
        state.w84 = state.w169 ^ state.w84;
        state.w84 = state.w123 & ~state.w84;
        state.w84 = state.w2 ^ state.w84;
        state.w156 = state.w28 & ~state.w156;
        state.w156 = state.w150 ^ state.w156;
        state.w1 = state.w28 & ~state.w1;
        state.w1 = state.w129 ^ state.w1;
        state.w1 = state.w123 & ~state.w1;
        state.w1 = state.w111 ^ state.w1;
        state.w169 = state.w28 & ~state.w169;
        state.w169 = state.w105 ^ state.w169;
        state.w169 = state.w123 & ~state.w169;
        state.w169 = state.w173 ^ state.w169;
        state.w174 = state.w174 ^ state.w28;
        state.w173 = state.w28 & ~state.w163;
        state.w173 = state.w105 ^ state.w173;
        state.w173 = state.w173 & state.w123;
        state.w173 = state.w174 ^ state.w173;
        state.w163 = state.w28 | state.w163;
        state.w163 = state.w150 ^ state.w163;
        state.w163 = state.w123 & ~state.w163;
        state.w150 = state.w37 | state.w28;
        state.w15 = state.w15 & state.w28;
        state.w15 = state.w22 ^ state.w15;
        state.w15 = state.w123 & ~state.w15;
        state.w15 = state.w156 ^ state.w15;
        state.w156 = state.w28 & ~state.w37;
        state.w176 = state.w176 & state.w28;
        state.w176 = state.w37 ^ state.w176;
        state.w163 = state.w176 ^ state.w163;
        state.w176 = state.w28 & ~state.w37;
        state.w178 = state.w83 & state.w178;
        state.w178 = state.w179 ^ state.w178;
        state.w170 = state.w178 ^ state.w170;
        state.w170 = state.w170 & ~state.w78;
        state.w160 = state.w83 & ~state.w160;
        state.w160 = state.w180 ^ state.w160;
        state.w162 = state.w160 ^ state.w162;
        state.w170 = state.w162 ^ state.w170;
        // The w142 read here still holds the value folded in from w141, before w142 is reused as a
        // temporary in the w181 block.
        state.w170 = state.w170 ^ state.w142;
        // w143 is refreshed only after all of its reads as a mask and its XOR into w3.
        state.w143 = state.w142 & ~state.w143;
        state.w143 = state.w141 ^ state.w143;
        state.w139 = state.w143 ^ state.w139;
        state.w138 = state.w139 ^ state.w138;
        state.w14 = state.w138 ^ state.w14;
        // w181 absorbs, and w121, w181, w79 and w7 are split into cases that are then gated by w40
        // and w112.
        state.w181 = state.w14 ^ state.w181;
        state.w14 = state.w121 & ~state.w181;
        state.w138 = state.w79 & state.w14;
        state.w139 = state.w181 & state.w121;
        state.w141 = state.w79 & state.w139;
        state.w141 = state.w14 ^ state.w141;
        state.w141 = state.w7 | state.w141;
        state.w14 = state.w121 | state.w181;
        state.w14 = state.w79 & ~state.w14;
        state.w14 = state.w14 & state.w7;
        state.w14 = state.w99 ^ state.w14;
        state.w99 = state.w181 & ~state.w121;
        state.w142 = state.w79 & state.w99;
        state.w142 = state.w99 ^ state.w142;
        state.w142 = state.w142 & state.w7;
        state.w138 = state.w99 ^ state.w138;
        state.w162 = state.w7 | state.w138;
        state.w138 = state.w138 & state.w7;
        state.w99 = state.w121 | state.w99;
        state.w160 = state.w79 & state.w99;
        state.w160 = state.w139 ^ state.w160;
        state.w138 = state.w160 ^ state.w138;
        state.w99 = state.w99 ^ state.w79;
        state.w99 = state.w7 & state.w99;
        state.w99 = state.w74 ^ state.w99;
        state.w99 = state.w40 & ~state.w99;
        state.w74 = state.w181 & ~state.w7;
        state.w74 = state.w119 ^ state.w74;
        state.w74 = state.w40 & ~state.w74;
        state.w74 = state.w138 ^ state.w74;
        state.w74 = state.w74 & ~state.w112;
        state.w138 = state.w181 ^ state.w121;
        state.w57 = state.w138 ^ state.w57;
        state.w57 = state.w40 & state.w57;
        state.w57 = state.w14 ^ state.w57;
        state.w14 = state.w79 & ~state.w138;
        state.w14 = state.w121 ^ state.w14;
        // w119 and w14 both become w7 | w14, taken from the same w14. They diverge only in the
        // steps that follow.
        state.w119 = state.w7 | state.w14;
        state.w14 = state.w7 | state.w14;
        state.w160 = state.w79 & ~state.w138;
        state.w160 = state.w181 ^ state.w160;
        state.w14 = state.w160 ^ state.w14;
        state.w14 = state.w40 & ~state.w14;
        state.w14 = state.w162 ^ state.w14;
        state.w14 = state.w14 & ~state.w112;
        state.w162 = state.w79 & ~state.w138;
        state.w162 = state.w7 | state.w162;
        state.w139 = state.w79 & ~state.w181;
        state.w139 = state.w138 ^ state.w139;
        state.w139 = state.w139 ^ state.w7;
        state.w60 = state.w181 ^ state.w60;
        state.w141 = state.w60 ^ state.w141;
        state.w82 = state.w141 ^ state.w82;
        state.w14 = state.w82 ^ state.w14;
        // w103 is refreshed after all of its reads in the w86 block. The new value immediately
        // masks w94.
        state.w103 = state.w14 ^ state.w103;
        state.w94 = state.w94 & ~state.w103;
        state.w14 = state.w40 & state.w60;
        state.w14 = state.w139 ^ state.w14;
        state.w74 = state.w14 ^ state.w74;
        // w31 absorbs; its incoming value was read in the w161 and w50 chains. Then w31, w28 and
        // w37 are split: w74 = w31 ^ w28, w139 = w31 & ~w28, w111 = w28 & ~w31, and w129 = w28 &
        // ~w111 = w28 & w31. For w31=1, w28=0, w37=0: w74=1, w139=1, w82=1, w111=0, w129=0.
        state.w31 = state.w74 ^ state.w31;
        state.w74 = state.w31 ^ state.w28;
        state.w14 = state.w37 | state.w31;
        state.w14 = state.w74 ^ state.w14;
        state.w139 = state.w31 & ~state.w28;
        state.w82 = state.w139 & ~state.w37;
        state.w141 = state.w139 & ~state.w37;
        state.w180 = state.w28 | state.w139;
        state.w178 = state.w180 & ~state.w37;
        state.w179 = state.w180 & ~state.w37;
        state.w179 = state.w28 ^ state.w179;
        state.w176 = state.w139 ^ state.w176;
        state.w22 = state.w139 & ~state.w37;
        state.w22 = state.w28 ^ state.w22;
        state.w174 = state.w31 | state.w28;
        state.w150 = state.w174 ^ state.w150;
        state.w174 = state.w31 & ~state.w37;
        state.w111 = state.w28 & ~state.w31;
        state.w141 = state.w111 ^ state.w141;
        state.w129 = state.w28 & ~state.w111;
        state.w178 = state.w129 ^ state.w178;
        state.w2 = state.w37 | state.w129;
        state.w2 = state.w111 ^ state.w2;
        state.w24 = state.w111 & ~state.w37;
        state.w24 = state.w180 ^ state.w24;
        state.w180 = state.w111 ^ state.w37;
        state.w140 = state.w31 & ~state.w37;
        state.w140 = state.w31 ^ state.w140;
        state.w177 = state.w31 & state.w28;
        state.w177 = state.w177 & ~state.w37;
        state.w177 = state.w129 ^ state.w177;
        state.w119 = state.w60 ^ state.w119;
        state.w119 = state.w40 & state.w119;
        state.w162 = state.w60 ^ state.w162;
        state.w119 = state.w162 ^ state.w119;
        state.w119 = state.w119 | state.w112;
        state.w119 = state.w57 ^ state.w119;
        state.w182 = state.w119 ^ state.w182;
        state.w119 = state.w79 & state.w181;
        state.w119 = state.w138 ^ state.w119;
        state.w138 = state.w7 & state.w119;
        state.w138 = state.w60 ^ state.w138;
        state.w99 = state.w138 ^ state.w99;
        state.w119 = state.w7 & ~state.w119;
        state.w119 = state.w160 ^ state.w119;
        state.w119 = state.w40 & state.w119;
        state.w119 = state.w142 ^ state.w119;
        state.w119 = state.w112 | state.w119;
        state.w119 = state.w99 ^ state.w119;
        // w52 is refreshed and split against the w55/w136 case words, with the new w47 as a mask
        // and the new w58 gating. For example, w119 = w136 ^ (w52 & w136) = w136 & ~w52 before it
        // is masked by w47.
        state.w52 = state.w119 ^ state.w52;
        state.w119 = state.w52 & state.w136;
        state.w119 = state.w136 ^ state.w119;
        state.w119 = state.w47 & ~state.w119;
        state.w99 = state.w52 & state.w18;
        state.w99 = state.w136 ^ state.w99;
        // w142 and w99 both take w47 & ~w99, where w99 was just set to w136 ^ (w52 & w18).
        state.w142 = state.w47 & ~state.w99;
        state.w99 = state.w47 & ~state.w99;
        state.w160 = state.w136 ^ state.w52;
        state.w160 = state.w47 & ~state.w160;
        state.w138 = state.w52 & state.w114;
        state.w138 = state.w114 ^ state.w138;
        state.w60 = state.w47 & ~state.w52;
        state.w57 = state.w52 & state.w136;
        state.w57 = state.w25 ^ state.w57;
        state.w57 = state.w47 & ~state.w57;
        state.w162 = state.w52 & ~state.w18;
        state.w162 = state.w19 ^ state.w162;
        state.w60 = state.w162 ^ state.w60;
        state.w119 = state.w162 ^ state.w119;
        state.w119 = state.w119 & ~state.w58;
        state.w162 = state.w52 & ~state.w136;
        state.w162 = state.w19 ^ state.w162;
        state.w162 = state.w47 & state.w162;
        state.w129 = state.w52 & state.w19;
        state.w129 = state.w19 ^ state.w129;
        state.w175 = state.w52 & ~state.w19;
        state.w175 = state.w55 ^ state.w175;
        state.w160 = state.w175 ^ state.w160;
        state.w160 = state.w160 & ~state.w58;
        state.w102 = state.w52 & ~state.w102;
        state.w102 = state.w102 & ~state.w47;
        state.w102 = state.w58 | state.w102;
        state.w102 = state.w60 ^ state.w102;
        state.w60 = state.w52 & state.w55;
        state.w60 = state.w25 ^ state.w60;
        state.w60 = state.w47 & ~state.w60;
        state.w175 = state.w52 & state.w136;
        state.w175 = state.w47 & ~state.w175;
        state.w175 = state.w138 ^ state.w175;
        state.w175 = state.w175 & ~state.w58;
        state.w172 = state.w52 & ~state.w19;
        state.w172 = state.w136 ^ state.w172;
        state.w157 = state.w172 ^ state.w157;
        // The final step sets w164 to w157 ^ w164. Here w157 = w172 ^ (w47 & ~w18), and w164 holds
        // w58 | (w55 ^ (w47 & ~w25)), both built after w47 was refreshed. When transform returns,
        // every word it touched keeps its last assigned value in the state.
        state.w164 = state.w157 ^ state.w164;
    }
}
