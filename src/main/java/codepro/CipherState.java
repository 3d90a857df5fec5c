/*
 * Holds the working words of the boolean circuit as plain mutable long fields, with no methods of
 * its own. Each long has 64 bits, so every word carries 64 lanes side by side. The fields are
 * package-private, and steps in this package read and write them directly. A step built on an
 * instance sees whatever earlier steps left in these words, so the order in which the steps run is
 * part of the result. A new instance starts with every word at zero, because Java gives long
 * fields that default.
 */
package codepro;

/**
 * The words the circuit steps read and write: one bit lane per bit of each word. BlockProcessor
 * works on the w words, BitsliceRound on the s words, BitsliceRound2 and StateMixer on the slice
 * words and BitsliceRound3 on the lettered ones.
 */
final class CipherState {

    /**
     * Steps refer to these words by name only, so renaming or removing one breaks every reference
     * to it in the package, and the compiler reports each such reference.
     */
    long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19,
            w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36,
            w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53,
            w54, w55, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70,
            w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87,
            w88, w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103,
            w104, w105, w106, w107, w108, w109, w110, w111, w112, w113, w114, w115, w116, w117,
            w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130, w131,
            w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145,
            w146, w147, w148, w149, w150, w151, w152, w153, w154, w155, w156, w157, w158, w159,
            w160, w161, w162;

    /**
     * The numbers in this list do not run in an unbroken sequence, so confirm a name is declared
     * here before a step uses it; the compiler rejects any name that is not.
     */
    long s0, s1, s2, s3, s4, s5, s6, s8, s9, s10, s11, s12, s13, s14, s16, s17, s18, s20, s21, s22,
            s23, s24, s25, s26, s27, s28, s29, s30, s31, s32, s33, s34, s35, s36, s37, s38, s39,
            s40, s41, s42, s43, s44, s45, s46, s47, s49, s50, s51, s52, s53, s54, s55, s56, s58,
            s59, s60, s61, s62, s63, s64, s65, s66, s67, s68, s69, s70, s71, s72, s73, s74, s75,
            s76, s77, s78, s79, s80, s81, s82, s83, s84, s85, s86, s87, s88, s89, s90, s91, s92,
            s93, s94, s95, s96, s97, s98, s99, s100, s101, s102, s103, s104, s105, s106, s107, s108,
            s109, s110, s111, s112, s113, s114, s115, s116, s117, s118, s119, s120, s121, s122,
            s123, s124, s125, s126, s127, s128, s129, s130, s131, s132, s133, s134, s135, s136,
            s137, s138, s139, s140, s141, s142, s143, s144, s145, s146, s147, s148, s149, s150,
            s151, s152, s153, s154, s155, s156, s157, s158, s159, s160, s161, s162, s163, s164;

    /**
     * BitsliceRound2 and StateMixer share these words, so a value one of them leaves in a slice
     * word is what the other reads next. Which one runs first therefore changes what each of them
     * sees.
     */
    long slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice9, slice10,
            slice11, slice12, slice13, slice14, slice15, slice16, slice17, slice18, slice19,
            slice20, slice21, slice22, slice23, slice24, slice25, slice26, slice27, slice28,
            slice29, slice30, slice31, slice32, slice33, slice34, slice35, slice36, slice37,
            slice38, slice39, slice40, slice41, slice42, slice43, slice44, slice45, slice46,
            slice47, slice48, slice49, slice50, slice51, slice52, slice53, slice54, slice55,
            slice56, slice57, slice58, slice59, slice60, slice61, slice62, slice63, slice64,
            slice65, slice66, slice67, slice68, slice69, slice70, slice71, slice72, slice73,
            slice74, slice75, slice76, slice77, slice78, slice79, slice80, slice81, slice82,
            slice84, slice85, slice86, slice87, slice88, slice89, slice91, slice92, slice93,
            slice94, slice95, slice96, slice97, slice98, slice99, slice100, slice101, slice102,
            slice103, slice104, slice105, slice106, slice107, slice108, slice110, slice111,
            slice112, slice113, slice114, slice115, slice116, slice117, slice118, slice119,
            slice120, slice121, slice122, slice123, slice124, slice125, slice126, slice127,
            slice128, slice129, slice130, slice131, slice132, slice133, slice134, slice135,
            slice136, slice137, slice138, slice139, slice140, slice141, slice142, slice143,
            slice144, slice145, slice146, slice147, slice149, slice150, slice151, slice152,
            slice153, slice154, slice155, slice157, slice158, slice159, slice160, slice161,
            slice162, slice163, slice164;

    /**
     * Java names are case-sensitive, so A and a, B and b, aA and aa and so on are distinct words.
     * Mixing two of them up in an edit still compiles, and it silently changes the circuit.
     */
    long A, a, B, b, c, D, d, E, e, F, G, g, H, h, I, i, J, j, K, k, L, l, M, m, N, n, O, o, P, p,
            Q, q, R, r, S, s, T, t, U, V, v, W, w, x, Y, y, Z, z, aA, aa, aB, ab, aC, ac, aD, ad,
            aE, ae, aF, af, ag, aH, ah, aI, ai, aJ, aj, aK, ak, aL, al, aM, am, aN, an, aO, ao, aP,
            ap, aQ, aq, aR, ar, aS, as, aT, at, aU, au, aV, av, aW, aw, aX, ax, aY, ay, aZ, az, bA,
            ba, bB, bb, bC, bc, bD, bd, bE, be, bf, bG, bg, bH, bh, bI, bi, bJ, bj, bK, bk, bL, bl,
            bM, bm, bN, bn, bO, bo, bP, bp, bQ, bq, bR, br, bS, bs, bT, bU, bu, bV, bv, bW, bw, bX,
            bx, bY, by, bZ, bz, cA, ca, cB, cb, cC, cc, cD, cd, cE, ce, cF, cf, cG, cg, ch, ci, cj,
            ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;
}
