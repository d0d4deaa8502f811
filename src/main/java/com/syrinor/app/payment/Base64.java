/*
 * Converts between bytes and standard base64 text using lookup tables built once in a static
 * block. encode turns each 3-byte group into 4 characters by hand-written bit shifts and pads the
 * tail with '='. decode strips spaces, tabs, CR and LF in place, requires a multiple of 4
 * characters, decodes all but the last quadruple, then handles the last one with zero, one or two
 * pad characters; most malformed input yields null.
 */
package com.syrinor.app.payment;

/**
 * base64编解码实现
 * 
 */
@SuppressWarnings("ALL")
public final class Base64 {

	/* BASE64转码表 */
	private static char[] ENCODE_TABLE;
	/* BASE64填充字符 */
	private static char PAD_CHAR;
	/**
	 * Used below as the alphabet length: ENCODE_TABLE has 64 entries, and indexes 62 and 63 hold
	 * '+' and '/'.
	 */
	private static final int BASE64_GROUP_BITS = 64;
	private static final int MAX_ASCII = 128;
	private static final int NIBBLE_BITS = 4;
	private static final int TWO_BYTE_BITS = 16;
	private static final int BITS_PER_GROUP = 24;
	private static final int BYTE_BITS = 8;
	private static final int BYTE_SIGN_BIT = -128;
	/**
	 * Maps an ASCII code to its 6-bit value, or -1 for a character outside the alphabet; only
	 * codes below 128 are covered.
	 */
	private static byte[] DECODE_TABLE = new byte[MAX_ASCII];
	
	
	static {
		// Filled with -1 first so every character not set below counts as invalid; then A-Z get
		// 0-25, a-z 26-51 and 0-9 52-61.
		for (int i = 0; i < MAX_ASCII; i++ ) {
			DECODE_TABLE[i] = -1;
		}

		for (int i = (int)'Z'; i >= (int)'A'; --i) {
			DECODE_TABLE[i] = (byte)(i - (int)'A');
		}
		for (int i = (int)'z'; i >= (int)'a'; --i) {
			DECODE_TABLE[i]=(byte)(i - (int)'a' + (int)'Z' - (int)'A' + 1);
		}
		for (int i = (int)'9'; i >= (int)'0'; --i) {
			DECODE_TABLE[i]=(byte)(i -(int)'0'+(int)'Z' -(int)'A'+(int)'z' -(int)'a'+2);
		}
		DECODE_TABLE[(int)'+']=62;
		DECODE_TABLE['/']=63;
		PAD_CHAR = '=';

		// Built in the same order as DECODE_TABLE, so ENCODE_TABLE[DECODE_TABLE[ch]] equals ch for
		// every alphabet character.
		ENCODE_TABLE = new char[BASE64_GROUP_BITS];
		for (int loop = 0; loop <= ((int)'Z' -(int)'A'); loop++ ) { 
		 	ENCODE_TABLE[loop ]= (char)('A' + loop);
		}
		int t=0;
		for (int loop = ((int)'Z'-(int)'A') + 1; loop <= ((int)'Z'-(int)'A') + ((int)'z'-(int)'a') + 1; loop++) { 
			ENCODE_TABLE[loop ]= (char)('a' + t);
			t++;
		}
		t = 0;
		for (int loop = ((int)'Z'-(int)'A')+((int)'z'-(int)'a') + 2; loop <= ((int)'Z'-(int)'A') + ((int)'z'-(int)'a')+((int)'9'-(int)'0') + 2; loop++ ) {
			ENCODE_TABLE[loop ]= (char)('0' + t);
			t++;
		}
		ENCODE_TABLE[BASE64_GROUP_BITS - 2 ] = '+';
		ENCODE_TABLE[ BASE64_GROUP_BITS - 1 ]='/';
	}
	/**
	 * 判断字符是否是有效的base64字符
	 * @param ch  需要判断的字符
	 * @return 有效或无效
	 */
	private static boolean isValidChar(char ch) {
		// The range check comes first so DECODE_TABLE is never indexed past 127.
		return (  ( ch < MAX_ASCII ) && ( DECODE_TABLE[ch] != -1 ) );
	}
	/**
	 * 判断是否是有效的Pad字符
	 * @param ch 需要判断的字符
	 * @return 有效或无效
	 */
	private static boolean isPadChar(char ch) {
		return ( ch == PAD_CHAR );	
	}
	/**
	 * base64编码算法逻辑
	 * @param data 待编码的数据
	 * @return 返回编码后的字符串
	 */
	public static String encode(byte data[]) {
		if ( data == null ) {
			return null;
		}
		// Example: 5 bytes give 40 bits, so one full group with remainder 16, and 4 + 4 = 8 output
		// characters.
		int bitlength = data.length * BYTE_BITS;
		if ( bitlength == 0 ) {
			return new String( "" );
		}
		int remainder = bitlength % BITS_PER_GROUP;
		int groups = bitlength / BITS_PER_GROUP;
		int length = groups * NIBBLE_BITS;
		if ( remainder != 0 ) {
			/* data数据块长度不足24位 */
			length += NIBBLE_BITS;
		}
		char chars[] = new char[length];

		int index = 0;
		int buffer_ptr = 0;

		for ( int i=0; i<groups; i++) {
			byte d1 = data[buffer_ptr++];
			byte d2 = data[buffer_ptr++];
			byte d3 = data[buffer_ptr++];

			// c0 keeps the low 2 bits of d1 and c1 the low 4 bits of d2 for the second and third
			// indexes; for bytes 0x4D 0x61 0x6E the indexes are 19, 1<<4|6 = 22, 1<<2|1 = 5 and
			// 46, giving TWFu.
			byte c1 = (byte)(d2 & 0xf);
			byte c0 = (byte)(d1 & 3);

			/* 负数右移后需清除符号扩展出的高位 */
			d1 = (byte)(d1 >> 2);
			// Example: d1 = 0xFF is -1, and -1 >> 2 stays -1; XOR with 0xc0 clears the two copied
			// sign bits and leaves 63.
			if ( (d1 & BYTE_SIGN_BIT) != 0 ) {
				d1 ^= 0xc0;
			}

			d2 = (byte)(d2 >> 4);
			if ( (d2 & BYTE_SIGN_BIT) != 0 ) {
				d2 ^= 0xf0;
			}
			// For d3 = 0x80, (byte)(d3 >> 6) is -2 (0xFE); XOR with 0xfc leaves 2, the top two
			// bits of d3.
			byte p1 = (byte)(d3 >> 6);
			if ( (d3 & BYTE_SIGN_BIT) != 0 ) {
				p1 ^= 0xfc;
			}

			d3 = (byte)(d3 & 0x3f);
			chars[index++] = ENCODE_TABLE[ d1 ];
			chars[index++] = ENCODE_TABLE[ c0 << 4 | d2 ];
			chars[index++] = ENCODE_TABLE[ c1 << 2 | p1 ];
			chars[index++] = ENCODE_TABLE[ d3 ];
		}
		// One leftover byte gives two characters plus two pads; its low 2 bits are shifted up to
		// fill the second index.
		if ( remainder == BYTE_BITS ) {
			byte d1 = data[buffer_ptr++];
			byte c0 = (byte) (d1 & 3);
			d1 = (byte) (d1 >> 2);
			if ((d1 & BYTE_SIGN_BIT) != 0) {
				d1 ^= 0xc0;
			}
			c0 <<= NIBBLE_BITS;
			chars[index++] = ENCODE_TABLE[d1];
			chars[index++] = ENCODE_TABLE[c0];
			chars[index++] = PAD_CHAR;
			chars[index++] = PAD_CHAR;
		} else if (remainder == TWO_BYTE_BITS) {
			byte d1 = data[buffer_ptr++];
			byte d2 = data[buffer_ptr++];
			byte c1 = (byte) (d2 & 0xf);
			byte c0 = (byte) (d1 & 3);
			d1 = (byte) (d1 >> 2);
			if ((d1 & BYTE_SIGN_BIT) != 0) {
				d1 ^= 0xc0;
			}
			d2 = (byte) (d2 >> 4);
			if ((d2 & BYTE_SIGN_BIT) != 0) {
				d2 ^= 0xf0;
			}

			c1 <<= (NIBBLE_BITS - 2);
			chars[index++] = ENCODE_TABLE[d1];
			chars[index++] = ENCODE_TABLE[c0 << NIBBLE_BITS | d2];
			chars[index++] = ENCODE_TABLE[c1];
			chars[index++] = PAD_CHAR;
		}
		return new String( chars );
	}
	/**
	 * 解码逻辑
	 * @param str 需要BASE64解码的字符串
	 * @return 返回解码后的字节数组
	 */
	public static byte[] decode(String str) {
		if ( str == null ) {
			return null;
		}
		char[] chars = str.toCharArray(); 
		// stripWhitespace compacts the array in place and returns the count of kept characters;
		// only that prefix is read afterwards.
		int index = stripWhitespace(chars);
		if ( index % 4 != 0 ) {
			return null;
		}
		int quadruples = index / 4;
		// Empty or whitespace-only input decodes to an empty array.
		if ( quadruples == 0 ) {
			return new byte[0];
		}
		// Sized for full quadruples; when the tail has padding a shorter copy is returned instead.
		byte[] bytes = new byte[quadruples * 3];//  4*6/8 == 3
		byte c1, c2, c3, c4;
		byte o1, o2, o3;
		char c, ch3, ch4;
		int i = 0, b = 0; 
		/* data_ptr = current position in data */
		int data_ptr = 0;

		/* Convert all but last quadruple */
		for (i = 0; i < quadruples - 1; i++) {
			c = chars[data_ptr++];
			if (isValidChar(c)) {
				c1 = DECODE_TABLE[c];
			} else {
				return null;
			}

			c = chars[data_ptr++];
			if (isValidChar(c)) {
				c2 = DECODE_TABLE[c];
			} else {
				return null;
			}

			c = chars[data_ptr++];
			if (isValidChar(c)) {
				c3 = DECODE_TABLE[c];
			} else {
				return null;
			}

			c = chars[data_ptr++];
			if (isValidChar(c)) {
				c4 = DECODE_TABLE[c];
			} else {
				return null;
			}

			// c1 to c4 are 0-63, so no sign bits leak in; in o3 the byte cast keeps only the low 2
			// bits of c3.
			o1 = (byte) (c1 << 2 | c2 >> 4);
			o2 = (byte) (((c2 & 0xf) << 4) | ((c3 >> 2) & 0xf));
			o3 = (byte) (c4 | (c3 << 6));

			bytes[b++] = o1;
			bytes[b++] = o2;
			bytes[b++] = o3;
		}

		/* Handle final quad and pad */
		c = chars[data_ptr++];
		if (isValidChar(c)) {
			c1 = DECODE_TABLE[c];
		} else {
			return null;
		}

		c = chars[data_ptr++];
		if (isValidChar(c)) {
			c2 = DECODE_TABLE[c];
		} else {
			return null;
		}

		ch3 = chars[data_ptr++];
		ch4 = chars[data_ptr++];
		// No padding: the last quadruple yields three full bytes into the array already sized for
		// them.
		if (isValidChar(ch3) && isValidChar(ch4)) {
			c3 = DECODE_TABLE[ch3];
			c4 = DECODE_TABLE[ch4];
			o1 = (byte) (c1 << 2 | c2 >> 4);
			o2 = (byte) (((c2 & 0xf) << 4) | ((c3 >> 2) & 0xf));
			o3 = (byte) (c4 | (c3 << 6));
			bytes[b++] = o1;
			bytes[b++] = o2;
			bytes[b++] = o3;

			return bytes;
		}
		if (isPadChar(ch3) && isPadChar(ch4)) {
			/* 两个填充字符，最后只剩一个字节 */
			if ((c2 & 0xf) != 0) {
				return null;
			}

			// After the loop i equals quadruples - 1, so i * 3 bytes are already decoded and b
			// points at the next slot.
			byte tmp[] = new byte[i * 3 + 1];
			System.arraycopy(bytes, 0, tmp, 0, i * 3);
			tmp[b] = (byte) (c1 << 2 | c2 >> 4);

			return tmp;
		}
		if (!isPadChar(ch3) && isPadChar(ch4)) {
			/* 一个填充字符，最后剩两个字节 */
			c3 = DECODE_TABLE[ch3];
			// One pad: the low 2 bits of c3 must be zero for the same reason.
			if ((c3 & 3) != 0) {
				return null;
			}

			byte tmp[] = new byte[i * 3 + 2];
			System.arraycopy(bytes, 0, tmp, 0, i * 3);
			tmp[b++] = (byte) (c1 << 2 | c2 >> 4);
			tmp[b++] = (byte) ((c2 & 0xf) << 4 | ((c3 >> 2) & 0xf));

			return tmp;
		}
		// Any other layout, such as a pad followed by a data character, is rejected.
		return null;
		
	}
	/**
	 * 查找空格,回车,换判断等（这些也是字符，只不过无法显示）
	 * @param ch 需要判断的字符
	 * @return 是否是空格字符等
	 */
	private static boolean isWhitespace(char ch) {
		return ( ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t' );
	}
	/**
	 * 将字符数组中的空格等字符删除，有效字符前移
	 * @param array 需要处理的字符数组
	 * @return 返回删除空格后的有效字符个数
	 */
	private static int stripWhitespace(char array[]) {
		// Example: the text TW Fu with a space and a trailing newline leaves TWFu in the first
		// four slots and returns 4; later slots keep their old contents.
		if ( array == null ) {
			return 0;
		}
		int index = 0;
		int source = 0;
		int last = array.length;
		while ( source < last ) {
			if ( !isWhitespace(array[source]) ) {
				array[index++] = array[source];
			}
			source++;
		}
		return index;
	}
}
