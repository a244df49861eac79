/*
 * Compresses and decompresses byte arrays with a byte-oriented LZ77 scheme in two modes. Mode 1
 * finds repeats through a 4096-slot table keyed by a 12-bit hash of three bytes, and mode 3
 * searches up to 16 earlier positions per slot and encodes matches by backward distance. compress
 * writes a 9-byte header (flags byte, then compressed and original sizes), then groups of up to 31
 * items, each group led by a 32-bit control word whose low bits flag which items are
 * back-references and whose top bit is a sentinel. decompress reads the header through headerSize,
 * readOriginalSize and the flag bits, then replays the items. In mode 1 it rebuilds the same hash
 * table from the bytes it has produced, because a match names a table slot instead of a distance.
 * Input that does not shrink enough is stored raw behind a header with bit 0 clear, and every
 * multi-byte field goes through the little-endian readLong and writeLong.
 */
package unnamed;

public class LzCodec {

    /**
     * Both codecs index tables by a 12-bit hash, (v >>> 12 ^ v) & 0xfff over a three-byte
     * little-endian value v, which gives 4096 slots.
     */
    private static final int HASH_SIZE       = 4096;
    /**
     * Mode 3 keeps this many candidate positions per hash slot as a ring, replacing the oldest
     * once all are filled.
     */
    private static final int CHAIN_LENGTH    = 16;
    private static final int HEADER_LEN   = 4;
    private static final int LEN_FIELD_SIZE = HEADER_LEN;
    /**
     * Both size fields start right after the flags byte; with the 3-byte header the compressed
     * size is byte 1 and the original size is byte 2.
     */
    private static final int SIZE_OFFSET     = 1;
    /**
     * One flags byte plus two 4-byte sizes, so 9 bytes.
     */
    private static final int LONG_HEADER_SIZE =
            1 + LEN_FIELD_SIZE + LEN_FIELD_SIZE;

    public static final int MODE_NONE        = 0;
    public static final int MODE_SHORT       = 1;
    public static final int MODE_FIVE        = 5;
    public static final int MODE_ZERO        = 0;
    public static final int INNER_OFFSET     = 0;

    /**
     * With the extra 4 + 1 this gives 11: matches never start in the last 11 positions of the
     * data.
     */
    private static final int END_MARGIN  = 6;

    // bit 1 of the first byte selects the 9-byte header, otherwise 3 bytes
    public static int headerSize(byte[] data) {
        return (data[INNER_OFFSET] & 2) == 2 ? LONG_HEADER_SIZE : 3;
    }

    public static byte[] decompress(byte[] input) {
        // The length check must come first, because headerSize reads byte 0 and would fail on an
        // empty array.
        if (input.length == 0 || input.length < headerSize(input)) {
            throw new IllegalArgumentException("truncated compressed data");
        }
        long originalSize = readOriginalSize(input);
        // Sizes are unsigned 4-byte values up to 2^32 - 1, so anything past Integer.MAX_VALUE
        // cannot become an array length.
        if (originalSize > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("malformed compressed data");
        }
        int uncompressedLen = (int) originalSize;
        int sourcePointer  = headerSize(input);
        // A stored block (bit 0 clear) must carry all uncompressedLen bytes after its header, and
        // this is checked before the array is allocated.
        if ((input[INNER_OFFSET] & 1) != 1
                && input.length - sourcePointer < uncompressedLen) {
            throw new IllegalArgumentException("truncated compressed data");
        }
        byte[] destination    = new byte[uncompressedLen];

        // Used only in mode 1: maps each hash slot to the latest output position entered into it,
        // rebuilt from decoded bytes so a match's slot number finds its source.
        int[] cpySrcTable = new int[HASH_SIZE];
        byte[] used        = new byte[HASH_SIZE];

        // This is the same threshold compress uses as its barrier: once dPos passes it, every
        // remaining item is a literal.
        int limit   = uncompressedLen - END_MARGIN - 4 - 1;

        int dPos = 0;
        // Bits 2-3 of the flags byte carry the mode; only 1 and 3 are accepted below.
        int mode = input[INNER_OFFSET] >>> 2 & 3;

        switch (mode) {
            case MODE_SHORT:
            case 3:
                break;
            default:
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // bit 0 clear: data is stored uncompressed after the header
        if ((input[INNER_OFFSET] & 1) != 1) {
            byte[] output  = new byte[uncompressedLen];
            System.arraycopy(input, headerSize(input), output, 0, uncompressedLen);
            return output;
        }

        // each 32-bit control word flags which of the following items are matches
        long mask = 1L;
        // Highest output position already entered into cpySrcTable; -1 means none yet.
        int lastHashed = -1;
        // Holds the next 3 (mode 1) or 4 (mode 3) input bytes at sourcePointer, little-endian, so
        // a match code can be decoded without rereading it.
        int offset = 0;

        for (; ; ) {
            // After 31 items only the sentinel bit is left, so the next 4 bytes are a new control
            // word, and starting mask at 1 makes the first pass read one. Example: a full word
            // flags items in bits 0-30 with bit 31 set, and 31 right shifts leave exactly 1.
            if (mask == 1L) {
                mask = readLong(input, sourcePointer, LEN_FIELD_SIZE);
                sourcePointer += LEN_FIELD_SIZE;
                // Past limit only literals follow, and they are read byte by byte, so no code
                // bytes are prefetched.
                if (dPos <= limit) {
                    if (mode == MODE_SHORT) {
                        offset = (int) readLong(input, sourcePointer, 3);
                    } else {
                        offset = (int) readLong(input, sourcePointer, 4);
                    }
                }
            }

            if ((mask & 1L) == 1L) {
                mask >>>= 1;
                int srcPointer;
                int length;
                if (mode == MODE_SHORT) {
                    // Mode 1 match: bits 4-15 name the hash slot, whose entry is the source
                    // position. A nonzero low nibble n gives length n + 2 in a 2-byte code, while
                    // zero means the length is the third byte. Example: code bytes 0x30 0x5A 0x14
                    // give slot 0x5A3, nibble 0 and length 20.
                    srcPointer = cpySrcTable[offset >>> 4 & 0xfff];
                    length = offset & 0xf;
                    if (length != 0) {
                        length += 2;
                        sourcePointer += 2;
                    } else {
                        length = input[sourcePointer + 2] & 0xff;
                        sourcePointer += 3;
                    }
                } else {
                    int distance;
                    // Tag 00 is a 1-byte code with distance up to 63 and length 3; 01 is 2 bytes
                    // with distance up to 16383 and length 3; 10 is 2 bytes with a 10-bit distance
                    // and a 4-bit length minus 3; 11 is 3 bytes with a 17-bit distance and a 5-bit
                    // length minus 2, unless that length field is zero (low seven bits equal 3),
                    // which selects the 4-byte form with an 8-bit length minus 3.
                    if ((offset & 3) == 0) {
                        distance = (offset & 0xff) >>> 2;
                        sourcePointer++;
                        length = 3;
                    } else if ((offset & 2) != 0) {
                        if ((offset & 1) == 0) {
                            distance = (offset & 0xffff) >>> 6;
                            length = (offset >>> 2 & 0xf) + 3;
                            sourcePointer += 2;
                        } else if ((offset & 0x7f) != 3) {
                            distance = offset >>> 7 & 0x1ffff;
                            length = (offset >>> 2 & 0x1f) + 2;
                            sourcePointer += 3;
                        } else {
                            distance = offset >>> 15;
                            length = (offset >>> 7 & 0xff) + 3;
                            sourcePointer += 4;
                        }
                    } else {
                        distance = (offset & 0xffff) >>> 2;
                        sourcePointer += 2;
                        length = 3;
                    }
                    srcPointer = dPos - distance;
                }

                // The source must lie in output already written and the copy must fit; max(length,
                // 3) covers the three bytes copied unconditionally below.
                if (srcPointer < 0 || srcPointer >= dPos
                        || dPos + Math.max(length, 3) > uncompressedLen) {
                    throw new IllegalArgumentException("malformed compressed data");
                }

                // Copying forward one byte at a time lets a source that overlaps the destination
                // repeat a pattern: distance 1 with length 5 writes the previous byte five times.
                destination[dPos + 0] = destination[srcPointer + 0];
                destination[dPos + 1] = destination[srcPointer + 1];
                destination[dPos + 2] = destination[srcPointer + 2];
                for (int k = 3; k < length; k++) {
                    destination[dPos + k] = destination[srcPointer + k];
                }

                dPos += length;

                if (mode == MODE_SHORT) {
                    // Enters every position from lastHashed + 1 up to the match start into the
                    // table with the hash formula compress uses, rolling the three-byte value
                    // forward one byte per step.
                    int hash = (int) readLong(destination, lastHashed + 1, 3);
                    while (lastHashed < dPos - length) {
                        lastHashed++;
                        int slot = (hash >>> 12 ^ hash) & 0xfff;
                        cpySrcTable[slot] = lastHashed;
                        used[slot] = 1;
                        hash = hash >>> 8 & 0xffff | (destination[lastHashed + 3] & 0xff) << 16;
                    }
                    // Refills the prefetched code bytes from the new input position.
                    offset = (int) readLong(input, sourcePointer, 3);
                } else {
                    offset = (int) readLong(input, sourcePointer, 4);
                }
                // Positions inside the match are not hashed, just as compress records only the
                // positions where it starts an item.
                lastHashed = dPos - 1;
            } else {
                if (dPos > limit) {
                    // For the tail, the remaining bytes are copied straight across. When a control
                    // word is due, its 4 bytes are skipped and mask is reset so that 31 more
                    // literals pass before the next one.
                    while (dPos <= uncompressedLen - 1) {
                        if (mask == 1L) {
                            sourcePointer += LEN_FIELD_SIZE;
                            mask = 2147483648L;
                        }
                        destination[dPos] = input[sourcePointer];
                        dPos++;
                        sourcePointer++;
                        mask >>>= 1;
                    }
                    return destination;
                }

                destination[dPos] = input[sourcePointer];
                dPos++;
                sourcePointer++;
                mask >>>= 1;

                int low;
                int high;
                if (mode == MODE_SHORT) {
                    // In mode 1, hashes each position whose three bytes are now all decoded, which
                    // means positions up to dPos - 3.
                    while (lastHashed < dPos - 3) {
                        lastHashed++;
                        int marker = (int) readLong(destination, lastHashed, 3);
                        int hash = (marker ^ marker >>> 12) & 0xfff;
                        cpySrcTable[hash] = lastHashed;
                        used[hash] = 1;
                    }
                    // One code byte was consumed, so the prefetched window shifts down a byte and
                    // the next input byte (two in mode 3) comes in at the top.
                    low = 0xffff & offset >> 8;
                    high = (input[sourcePointer + 2] & 0xff) << 16;
                } else {
                    low = 0xffff & offset >> 8 | (input[sourcePointer + 2] & 0xff) << 16;
                    high = (input[sourcePointer + 3] & 0xff) << 24;
                }
                offset = low | high;
            }
        }
    }

    public static long readCompressedSize(byte[] input) {
        // Long header: 4 bytes at offset 1; short header: the single byte at offset 1.
        if (headerSize(input) == LONG_HEADER_SIZE) {
            return readLong(input, SIZE_OFFSET, LEN_FIELD_SIZE);
        }
        return readLong(input, SIZE_OFFSET, SIZE_OFFSET);
    }

    public static void writeLong(byte[] buffer,
                                 int offset,
                                 long data,
                                 int length) {
        // Writes the low length bytes of data, least significant first; higher bytes are dropped.
        for (int i = 0; i < length; i++) {
            buffer[offset + i] = (byte) (data >>> (i * 8));
        }
    }

    public static long readLong(byte[] buffer,
                                int offset,
                                int length) {
        long result = 0;
        for (int i = 0; i < length; i++) {
            // Masking with 255 stops sign extension of bytes above 127; for example, bytes 0x34,
            // 0x12 read as 0x1234.
            long v = ((long) (buffer[offset + i])) & 255;
            result |= v << (i * 8);
        }
        return result;
    }

    // first byte: bit 0 compressed, bit 1 long header, bits 2-3 mode, bit 6 always set;
    // followed by compressed size and original size, 4 bytes each
    private static void writeHeader(byte[] buffer,
                                    int mode,
                                    boolean last,
                                    int original,
                                    int compressed) {

        // Bit 1 is always set, so every header written here is the 9-byte form. last true sets bit
        // 0, which decompress reads as compressed, and false marks a stored copy.
        buffer[INNER_OFFSET] = (byte) ((last ? 1 : 0) | 2);
        buffer[INNER_OFFSET] |= (byte) (mode << 2);
        buffer[INNER_OFFSET] |= 64;
        buffer[INNER_OFFSET] |= 0;

        writeLong(buffer, SIZE_OFFSET,
                compressed,
                LEN_FIELD_SIZE);
        writeLong(buffer, SIZE_OFFSET + LEN_FIELD_SIZE,
                original,
                LEN_FIELD_SIZE);
    }


    private static final int MATCH_BIT      = 2;

    public static byte[] compress(byte[] input,
                                  int mode) {
        // Working buffer with 400 bytes of slack over the input; the result is trimmed to dpos at
        // the end.
        byte[] destination = new byte[input.length + 400];

        // In mode 1 this holds the three-byte value last seen under each hash, so a match is
        // confirmed by equal values, and chain[hash][0] keeps its position.
        int[] cpySrcTable                 = new int[HASH_SIZE];
        // In mode 1 this marks slots that hold a value; in mode 3 it is a per-slot byte count of
        // insertions, which also picks the ring index.
        byte[] used                  = new byte[HASH_SIZE];
        int[][] chain;
        // Example: a 100-byte input gives barrier 89, so matches can start only at positions 0 to
        // 89, and whatever is left after the main loop goes out as literals.
        int barrier          = input.length - END_MARGIN - 4 - 1;

        switch (mode) {
            case MODE_SHORT:
                // Mode 1 keeps only the latest position per hash, and mode 3 keeps 16.
                chain = new int[HASH_SIZE][1];
                break;
            case 3:
                chain = new int[HASH_SIZE][CHAIN_LENGTH];
                break;
            default:
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This is checked after the mode, so an invalid mode still throws; empty input yields an
        // empty array with no header.
        if (input.length == 0) {
            return new byte[0];
        }

        // Bytes 0-8 are kept for the header and bytes 9-12 for the first control word, so data
        // starts at 13.
        int dpos = 13;
        int fetch;
        int scanPos;
        int flagPos;
        // With fewer than 11 input bytes the match loop never runs, and readLong(input, 0, 3)
        // could read past a 1- or 2-byte array, so nothing is prefetched.
        if (barrier >= 0) {
            fetch = (int) readLong(input, 0, 3);
            flagPos = 9;
            scanPos = 0;
        } else {
            flagPos = 9;
            fetch = 0;
            scanPos = 0;
        }
        int waterMark = 0;
        // Marker bit: each item shifts it right and a match ORs bit 31 back in, so after 31 items
        // the marker reaches bit 0 and the word is full.
        long mask      = 2147483648L;

        while (scanPos <= barrier) {
            if ((mask & 1L) == 1L) {
                // store uncompressed if the output is not getting smaller
                if (scanPos > (input.length >> 2) * 3
                        && dpos > scanPos - (scanPos >> 5)) {
                    // Example: for a 1000-byte input the test applies from scanPos 751, and at
                    // scanPos 800 it gives up if more than 775 output bytes were used. The stored
                    // form is a 9-byte header with bit 0 clear plus the raw input.
                    byte[] outSmall = new byte[input.length + 9];
                    writeHeader(outSmall, mode, false, input.length, input.length + 9);
                    System.arraycopy(input, 0, outSmall, 9, input.length);
                    return outSmall;
                }
                // Flushes the full word: dropping the marker and setting bit 31 as sentinel leaves
                // the item flags in bits 0-30, first item lowest. Then 4 bytes are reserved for
                // the next word.
                writeLong(destination, flagPos, mask >>> 1 | 0x80000000L, LEN_FIELD_SIZE);
                mask       = 2147483648L;
                flagPos = dpos;
                dpos += LEN_FIELD_SIZE;
            }

            if (mode == MODE_SHORT) {
                // diff is zero only if the slot's saved three bytes equal the current ones, so a
                // hash collision is never taken as a match. used rules out an empty slot, whose
                // zero would equal three zero bytes.
                int hash = (fetch >>> 12 ^ fetch) & 0xfff;
                int prev = chain[hash][0];
                int diff = cpySrcTable[hash] ^ fetch;
                cpySrcTable[hash] = fetch;
                chain[hash][0] = scanPos;
                // A match is accepted when the earlier occurrence is at least 3 back, or 1 back
                // inside a run: at least 3 literals since the last match and six equal bytes from
                // scanPos - 3 to scanPos + 2.
                if (diff == 0 && used[hash] != 0
                        && (scanPos - prev > 2
                        || scanPos == prev + 1
                        && waterMark >= 3
                        && scanPos > 3
                        && input[scanPos] == input[scanPos - 3]
                        && input[scanPos] == input[scanPos - 2]
                        && input[scanPos] == input[scanPos - 1]
                        && input[scanPos] == input[scanPos + 1]
                        && input[scanPos] == input[scanPos + 2])) {
                    mask = mask >>> 1 | 0x80000000L;
                    int end = scanPos + 3;
                    // If the fourth byte differs, the match is exactly 3 bytes and is coded as
                    // slot << 4 | 1, which decodes to length 1 + 2.
                    if (input[prev + 3] != input[end]) {
                        int total = hash << 4 | 1;
                        destination[dpos + 0] = (byte) (total >>> 0);
                        destination[dpos + 1] = (byte) (total >>> 8);
                        dpos += 2;
                    } else {
                        // The limit is input.length - 4 - scanPos capped at 255, so a match stops
                        // 4 bytes short of the end and its length fits the one-byte field.
                        int maxLen = input.length - 4 - scanPos + 1 - 1 > 255
                                ? 255 : input.length - 4 - scanPos + 1 - 1;
                        end = scanPos + 4;
                        if (input[prev + end - scanPos] == input[end]) {
                            end++;
                            if (input[prev + end - scanPos] == input[end]) {
                                end++;
                                while (true) {
                                    int len = end - scanPos;
                                    if (input[prev + len] != input[end] || len >= maxLen) {
                                        break;
                                    }
                                    end++;
                                }
                            }
                        }
                        int dif = end - scanPos;
                        int hashBits = hash << 4;
                        // Lengths 4-17 fit the 2-byte form as length - 2 in the low nibble. Longer
                        // ones use nibble 0 plus a length byte; for example, length 20 in slot
                        // 0x5A3 gives bytes 0x30 0x5A 0x14.
                        if (dif < 18) {
                            dif -= 2;
                            int total = dif | hashBits;
                            destination[dpos + 0] = (byte) (total >>> 0);
                            destination[dpos + 1] = (byte) (total >>> 8);
                            dpos += 2;
                        } else {
                            writeLong(destination, dpos, dif << 16 | hashBits, 3);
                            dpos += 3;
                        }
                    }
                    // Resumes after the match with a fresh three-byte value; positions inside the
                    // match are not recorded.
                    fetch = (int) readLong(input, end, 3);
                    scanPos = end;
                    waterMark = 0;
                    continue;
                }
                // waterMark counts literals since the last match for the run test above.
                waterMark++;
                used[hash] = 1;
                destination[dpos] = input[scanPos];
                scanPos++;
                dpos++;
                // Rolls the value forward: drops the low byte and adds the byte at scanPos + 2.
                fetch = fetch >>> 8 & 0xffff | (input[scanPos + 2] & 0xff) << 16;
                mask >>>= 1;
                continue;
            }

            fetch = (int) readLong(input, scanPos, 3);
            int maxLen = input.length - 4 - scanPos + 1 - 1 > 255
                    ? 255 : input.length - 4 - scanPos + 1 - 1;
            // Only filled entries are searched. used counts insertions, so a depth below 16 limits
            // the scan, and a count that has turned negative as a byte scans all 16.
            int progress = (fetch >>> 12 ^ fetch) & 0xfff;
            int depth = used[progress];
            int offset = 0;
            int matchLen = 0;
            for (int index = 0; index < CHAIN_LENGTH && (depth > index || depth < 0); index++) {
                int head = chain[progress][index];
                // A candidate needs the same first three bytes and a distance of at least 3. The
                // longest is kept, and on equal length the later, nearer position wins.
                if ((byte) fetch == input[head]
                        && (byte) (fetch >>> 8) == input[head + 1]
                        && (byte) (fetch >>> 16) == input[head + 2]
                        && head < scanPos - 2) {
                    int len;
                    for (len = 3; input[head + len] == input[scanPos + len] && len < maxLen; len++) {
                    }
                    if (len > matchLen || len == matchLen && head > offset) {
                        matchLen = len;
                        offset = head;
                    }
                }
            }
            // Stores scanPos at ring index depth & 0xf, overwriting the oldest once 16 are
            // present, then bumps the count.
            chain[progress][depth & 0xf] = scanPos;
            depth++;
            used[progress] = (byte) depth;
            int distance;
            // The distance must fit the 17-bit field of the longer codes. Unlike mode 1, every
            // position inside the match is also entered into its chain.
            if (matchLen >= 3 && (distance = scanPos - offset) < 131071) {
                for (int i = 1; i < matchLen; i++) {
                    int pos = scanPos + i;
                    fetch = (int) readLong(input, pos, 3);
                    int hash = (fetch >>> 12 ^ fetch) & 0xfff;
                    byte count = used[hash]++;
                    chain[hash][count & 0xf] = pos;
                }
                scanPos += matchLen;
                mask = mask >>> 1 | 0x80000000L;

                // The shortest code is tried first. Example: length 10 at distance 500 takes the
                // 2-byte form, 500 << 6 | 7 << 2 | 2 = 0x7D1E, which decompress splits back into
                // distance 500 and length 7 + 3.
                if (matchLen == 3 && distance <= 63) {
                    writeLong(destination, dpos, distance << 2, 1);
                    dpos += 1;
                } else if (matchLen == 3 && distance <= 16383) {
                    writeLong(destination, dpos, distance << 2 | 1, 2);
                    dpos += 2;
                } else if (matchLen > 18 || distance > 1023) {
                    if (matchLen <= 33) {
                        matchLen -= 2;
                        writeLong(destination, dpos, distance << 7 | matchLen << 2 | 3, 3);
                        dpos += 3;
                    } else {
                        matchLen -= 3;
                        writeLong(destination, dpos, distance << 15 | matchLen << 7 | 3, 4);
                        dpos += 4;
                    }
                } else {
                    matchLen -= 3;
                    writeLong(destination, dpos, distance << 6 | matchLen << 2 | 2, 2);
                    dpos += 2;
                }
            } else {
                destination[dpos] = input[scanPos];
                scanPos++;
                dpos++;
                mask >>>= 1;
            }
        }

        // The remaining bytes go out as literals, still flushing a control word every 31 items.
        while (scanPos <= input.length - 1) {
            if ((mask & 1L) == 1L) {
                writeLong(destination, flagPos, mask >>> 1 | 0x80000000L, LEN_FIELD_SIZE);
                flagPos = dpos;
                mask       = 2147483648L;
                dpos       += LEN_FIELD_SIZE;
            }
            destination[dpos] = input[scanPos];
            scanPos++;
            dpos++;
            mask >>>= 1;
        }

        // Shifts the partial word until the marker reaches bit 0, so that after the final >>> 1
        // its first item sits in bit 0 as in a full word.
        while ((mask & 1L) != 1L) {
            mask >>>= 1;
        }

        writeLong(destination, flagPos, mask >>> 1 | 0x80000000L, LEN_FIELD_SIZE);
        // last = true sets bit 0 to mark the payload as compressed; the compressed size recorded
        // is dpos, header included.
        writeHeader(destination,
                mode, true,
                input.length,
                dpos);

        byte[] resized = new byte[dpos];
        System.arraycopy(destination, 0, resized, 0, dpos);

        return resized;
    }

    public static long readOriginalSize(byte[] data) {
        // Long header: 4 bytes at offset 5; short header: the single byte at offset 2.
        if (headerSize(data) == LONG_HEADER_SIZE) {
            return readLong(data, LONG_HEADER_SIZE - LEN_FIELD_SIZE,
                    LEN_FIELD_SIZE);
        }
        return readLong(data, 2, 1);
    }
}
