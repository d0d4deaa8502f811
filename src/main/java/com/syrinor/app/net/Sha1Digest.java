/*
 * Computes a SHA-1 digest in plain Java. digest pads the input, splits it into 64-byte chunks,
 * expands each chunk into an 80-word schedule and folds it into a five-word state, then writes
 * that state out big-endian as 20 bytes; digestHex turns those bytes into uppercase hex. hashState
 * and schedule are instance fields reused by every call, including on the shared getInstance
 * object, so calls on one instance must not overlap. processInput reloads hashState from
 * initialState first, so successive calls do not affect each other's results.
 */
package com.syrinor.app.net;

public class Sha1Digest {
    private final int[] initialState = new int[]{1732584193, -271733879, -1732584194, 271733878, -1009589776};
    /**
     * Five 32-bit chaining words, updated once per chunk by compress.
     */
    private int[] hashState = new int[5];
    /**
     * processInput loads words 0 to 15 from the chunk before compress derives words 16 to 79.
     */
    private int[] schedule = new int[80];
    private static Sha1Digest instance;

    private void compress() {
        int _i;
        // Each new word is the XOR of the words 3, 8, 14 and 16 places back, rotated left by one
        // bit.
        for( _i = 16; _i <= 79; ++_i )
            this.schedule[_i] = this.rotateLeft( this.schedule[_i - 3] ^ this.schedule[_i - 8]
                                                         ^ this.schedule[_i - 14]
                                                         ^ this.schedule[_i - 16], 1 );

        // Working copy, so that hashState keeps the previous chunk's value for the final addition.
        int[] s = new int[5];

        for( _i = 0; _i < s.length; ++_i )
            s[_i] = this.hashState[_i];

        // The four groups of 20 steps differ only in their mixing function and added constant.
        // Each step shifts the five words down one place and puts the new mix in s[0]. Int
        // addition wraps, which gives arithmetic modulo 2^32.
        for( _i = 0; _i <= 19; ++_i ) {
            int _t1 = this.rotateLeft( s[0], 5 ) +
                              this.choose( s[1], s[2], s[3] ) + s[4] + this.schedule[_i]
                              + 1518500249;
            s[4] = s[3];
            s[3] = s[2];
            s[2] = this.rotateLeft( s[1], 30 );
            s[1] = s[0];
            s[0] = _t1;
        }

        for( _i = 20; _i <= 39; ++_i ) {
            int _t2 = this.rotateLeft( s[0], 5 ) + this.parity( s[1], s[2], s[3] ) + s[4] +
                              this.schedule[_i] + 1859775393;
            s[4] = s[3];
            s[3] = s[2];
            s[2] = this.rotateLeft( s[1], 30 );
            s[1] = s[0];
            s[0] = _t2;
        }

        for( _i = 40; _i <= 59; ++_i ) {
            int _t3 = this.rotateLeft( s[0], 5 ) +
                              this.majority( s[1], s[2], s[3] ) + s[4]
                              + this.schedule[_i] + -1894007588;
            s[4] = s[3];
            s[3] = s[2];
            s[2] = this.rotateLeft( s[1], 30 );
            s[1] = s[0];
            s[0] = _t3;
        }

        for( _i = 60; _i <= 79; ++_i ) {
            int _t4 = this.rotateLeft( s[0], 5 ) + this.parity( s[1], s[2], s[3] ) + s[4]
                              + this.schedule[_i] + -899497514;
            s[4] = s[3];
            s[3] = s[2];
            s[2] = this.rotateLeft( s[1], 30 );
            s[1] = s[0];
            s[0] = _t4;
        }

        // The working words are added back rather than replacing the state, which chains each
        // chunk to all earlier ones.
        for( _i = 0; _i < s.length; ++_i )
            this.hashState[_i] += s[_i];

        for( _i = 0; _i < this.schedule.length; ++_i )
            this.schedule[_i] = 0;

    }

    public Sha1Digest() {
    }

    /**
     * Lazily created shared instance; every caller of getInstance uses its one set of state
     * arrays.
     */
    public static Sha1Digest getInstance() {
        if( instance == null ) {
            instance = new Sha1Digest();
        }

        return instance;
    }

    private static String bytesToHex( byte[] bytes ) {
        String s = "";

        for( int i = 0; i < bytes.length; ++i ) {
            s = s + byteToHex( bytes[i] );
        }

        return s;
    }

    private int processInput( byte[] input ) {
        System.arraycopy( this.initialState, 0, this.hashState, 0, this.initialState.length );
        byte[] buffer = this.padMessage( input );
        // padMessage always returns a multiple of 64 bytes, so this division leaves no remainder.
        int numChunks = buffer.length / 64;

        for( int cc = 0; cc < numChunks; ++cc ) {
            for( int i = 0; i < 16; ++i ) {
                this.schedule[i] = this.readWord( buffer, cc * 64 + i * 4 );
            }

            this.compress();
        }

        return 20;
    }

    private byte[] padMessage( byte[] input ) {
        int preLength = input.length;
        int k;
        // k is the number of zero bytes that makes input, marker byte and zeros end 8 bytes short
        // of a 64-byte boundary. Three bytes give k = 52 and 3+1+52+8 = 64, one chunk. Sixty bytes
        // take the else branch: k = 63-4 = 59 and 60+1+59+8 = 128, two chunks. Empty input gives k
        // = 55 and one chunk.
        if( preLength % 64 < 56 ) {
            k = 55 - preLength % 64;
        } else {
            k = 63 - (preLength % 64 - 56);
        }

        int postLength = preLength + 1 + k + 8;
        byte[] output = new byte[postLength];
        System.arraycopy( input, 0, output, 0, preLength );
        int pos = preLength;
        // -128 is the byte 0x80, a single 1 bit placed right after the message.
        output[pos++] = -128;

        for( int lenBits = 0; lenBits < k; ++lenBits ) {
            output[pos++] = 0;
        }

        // The message length in bits is appended as eight big-endian bytes. Three bytes give 24,
        // so the last byte is 24 and the other seven are 0. The cast to byte keeps only the low
        // eight bits, so the first shift needs no mask.
        long bitLength = (long) preLength * 8L;
        byte LSByte = (byte) ((int) (bitLength & 255L));
        byte LSByte2 = (byte) ((int) (bitLength >> 8 & 255L));
        output[pos++] = (byte) ((int) (bitLength >> 56));
        output[pos++] = (byte) ((int) (bitLength >> 48 & 255L));
        output[pos++] = (byte) ((int) (bitLength >> 40 & 255L));
        output[pos++] = (byte) ((int) (bitLength >> 32 & 255L));
        output[pos++] = (byte) ((int) (bitLength >> 24 & 255L));
        output[pos++] = (byte) ((int) (bitLength >> 16 & 255L));
        output[pos++] = LSByte2;
        output[pos++] = LSByte;
        return output;
    }

    private int readWord( byte[] buffer, int offset ) {
        // Builds a big-endian int from four bytes; each & 255 stops a negative byte from
        // sign-extending into the higher bits.
        return (buffer[offset] & 255) << 24 | (buffer[offset + 1] & 255) << 16
                                                     | (buffer[offset + 2] & 255) << 8
                                                     | buffer[offset + 3] & 255;
    }

    private void writeWord( int value, byte[] buffer, int offset ) {
        // Inverse of readWord: the high byte is written first.
        buffer[offset] = (byte) (value >>> 24);
        buffer[offset + 1] = (byte) (value >>> 16);
        buffer[offset + 2] = (byte) (value >>> 8);
        buffer[offset + 3] = (byte) value;
    }

    private static String byteToHex( byte b ) {
        char[] hexDigit = new char[]{
                '0',
                '1',
                '2',
                '3',
                '4',
                '5',
                '6',
                '7',
                '8',
                '9',
                'A',
                'B',
                'C',
                'D',
                'E',
                'F'
        };
        // b is widened to int with sign extension, but >>> 4 & 15 still isolates the high nibble;
        // b = -1 gives 15 for both digits, "FF".
        char[] array = new char[]{
                hexDigit[b >>> 4 & 15],
                hexDigit[b & 15]
        };
        return new String( array );
    }

    public byte[] digest( byte[] input ) {
        this.processInput( input );
        // Twenty bytes: five state words of four bytes each.
        byte[] _hash = new byte[20];

        for( int _i = 0; _i < this.hashState.length; ++_i ) {
            this.writeWord( this.hashState[_i], _hash, _i * 4 );
        }

        return _hash;
    }

    public String digestHex( String input ) {
        // getBytes uses the platform default charset, UTF-8 on Android, so the result depends on
        // that charset. The output has 40 uppercase hex characters.
        return bytesToHex( this.digest( input.getBytes() ) );
    }

    private int rotateLeft( int n, int s ) {
        // 32 - s is evaluated before >>>; rotateLeft(0x80000000, 1) is 1. The callers here pass s
        // values of 1, 5 and 30.
        return n << s | n >>> 32 - s;
    }

    private int choose( int B, int C, int D ) {
        // Per bit, takes C where B is 1 and D where B is 0.
        return B & C | ~B & D;
    }

    private int parity( int B, int C, int D ) {
        // Per bit, 1 when an odd number of the three inputs are 1.
        return B ^ C ^ D;
    }

    private int majority( int B, int C, int D ) {
        // Per bit, 1 when at least two of the three inputs are 1.
        return B & C | B & D | C & D;
    }
}
