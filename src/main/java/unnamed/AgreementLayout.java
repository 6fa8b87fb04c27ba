/*
 * Screen rectangles hit-tested for the agreement's accept and exit taps.
 */
package unnamed;

final class AgreementLayout {
    public static final int[] agreeRect = {0, 192, 59, 220};
    public static final int[] exitRect = {117, 192, 176, 220};

}
