package unnamed;

/**
 * One fixed bitsliced circuit over the state that the implementation was built with. The state is
 * changed in place; the byte arrays are part of the signature only.
 */
interface BitsliceStep {
    void transform(byte[] input, byte[] output);
}
