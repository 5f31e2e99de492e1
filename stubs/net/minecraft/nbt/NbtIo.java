// Stand-in for Minecraft's NbtIo: reads gzip-compressed binary NBT (the real file format).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class NbtIo {
    private static final int MAX_DEPTH = 512;

    private NbtIo() {
    }

    /** readCompressed: a gzip stream holding one named root compound. */
    public static CompoundTag m_128937_(InputStream in) throws IOException {
        // Minecraft reads inside try-with-resources and so closes the stream; this leaves the gzip
        // stream and the caller's stream open.
        DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
        return readRoot(data);
    }

    private static CompoundTag readRoot(DataInput in) throws IOException {
        byte type = in.readByte();
        if (type != Tag.TAG_COMPOUND) {
            throw new IOException("Root tag must be a named compound tag, got type " + type);
        }
        in.readUTF();
        return (CompoundTag) readPayload(in, type, 0);
    }

    private static Tag readPayload(DataInput in, byte type, int depth) throws IOException {
        if (depth > MAX_DEPTH) {
            throw new IOException("Tried to read NBT tag with too high complexity, depth > " + MAX_DEPTH);
        }
        switch (type) {
            case Tag.TAG_BYTE:
                return ByteTag.m_128266_(in.readByte());
            case Tag.TAG_SHORT:
                return ShortTag.m_129258_(in.readShort());
            case Tag.TAG_INT:
                return IntTag.m_128679_(in.readInt());
            case Tag.TAG_LONG:
                return LongTag.m_128882_(in.readLong());
            case Tag.TAG_FLOAT:
                return FloatTag.m_128566_(in.readFloat());
            case Tag.TAG_DOUBLE:
                return DoubleTag.m_128500_(in.readDouble());
            case Tag.TAG_BYTE_ARRAY: {
                byte[] bytes = new byte[checkedLength(in.readInt())];
                in.readFully(bytes);
                return new ByteArrayTag(bytes);
            }
            case Tag.TAG_STRING:
                return StringTag.m_129297_(in.readUTF());
            case Tag.TAG_LIST: {
                byte elementType = in.readByte();
                int length = in.readInt();
                if (elementType == Tag.TAG_END && length > 0) {
                    throw new IOException("Missing type on ListTag");
                }
                List<Tag> items = new ArrayList<>(Math.max(0, Math.min(length, 4096)));
                for (int i = 0; i < length; i++) {
                    items.add(readPayload(in, elementType, depth + 1));
                }
                return new ListTag(items, length == 0 ? Tag.TAG_END : elementType);
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag compound = new CompoundTag();
                while (true) {
                    byte childType = in.readByte();
                    if (childType == Tag.TAG_END) {
                        return compound;
                    }
                    String name = in.readUTF();
                    compound.m_128365_(name, readPayload(in, childType, depth + 1));
                }
            }
            case Tag.TAG_INT_ARRAY: {
                int[] ints = new int[checkedLength(in.readInt())];
                for (int i = 0; i < ints.length; i++) {
                    ints[i] = in.readInt();
                }
                return new IntArrayTag(ints);
            }
            case Tag.TAG_LONG_ARRAY: {
                long[] longs = new long[checkedLength(in.readInt())];
                for (int i = 0; i < longs.length; i++) {
                    longs[i] = in.readLong();
                }
                return new LongArrayTag(longs);
            }
            default:
                throw new IOException("Unknown NBT tag type " + type);
        }
    }

    private static int checkedLength(int length) throws IOException {
        if (length < 0) {
            throw new IOException("Negative NBT array length " + length);
        }
        return length;
    }
}
