/*
 * Declares a circuit step that reads an input block and fills an output block.
 */
package codepro;

/**
 * One step of the boolean circuit; each step works on the CipherState it was built with.
 */
interface BlockTransform {

    void processBlock(byte[] input, byte[] output);
}
