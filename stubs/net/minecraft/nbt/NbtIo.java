// Stand-in for Minecraft's NbtIo: reads and writes gzip-compressed binary NBT (the real file format).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class NbtIo {
    private static final int MAX_DEPTH = 512;

    private NbtIo() {
    }

    /** readCompressed: a gzip stream holding one named root compound. */
    public static CompoundTag m_128937_(InputStream in) throws IOException {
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

    private static void writePayload(Tag tag, DataOutput out) throws IOException {
        if (tag instanceof CompoundTag compound) {
            for (Map.Entry<String, Tag> e : compound.entries().entrySet()) {
                out.writeByte(e.getValue().m_7060_());
                out.writeUTF(e.getKey());
                writePayload(e.getValue(), out);
            }
            out.writeByte(Tag.TAG_END);
        } else if (tag instanceof ListTag list) {
            out.writeByte(list.isEmpty() ? Tag.TAG_END : list.elementType());
            out.writeInt(list.size());
            for (Tag item : list) {
                writePayload(item, out);
            }
        } else if (tag instanceof StringTag s) {
            out.writeUTF(s.m_7916_());
        } else if (tag instanceof ByteTag b) {
            out.writeByte(b.m_7063_());
        } else if (tag instanceof ShortTag s) {
            out.writeShort(s.m_7053_());
        } else if (tag instanceof IntTag i) {
            out.writeInt(i.m_7047_());
        } else if (tag instanceof LongTag l) {
            out.writeLong(l.m_7046_());
        } else if (tag instanceof FloatTag f) {
            out.writeFloat(f.m_7057_());
        } else if (tag instanceof DoubleTag d) {
            out.writeDouble(d.m_7061_());
        } else if (tag instanceof ByteArrayTag a) {
            out.writeInt(a.size());
            out.write(a.m_128227_());
        } else if (tag instanceof IntArrayTag a) {
            out.writeInt(a.size());
            for (int v : a.m_128648_()) {
                out.writeInt(v);
            }
        } else if (tag instanceof LongArrayTag a) {
            out.writeInt(a.size());
            for (long v : a.m_128851_()) {
                out.writeLong(v);
            }
        } else {
            throw new IOException("Cannot write tag " + tag);
        }
    }

    /** Keeps the caller's stream open when the gzip wrapper is closed. */
    private static final class NonClosing extends java.io.FilterOutputStream {
        NonClosing(OutputStream out) {
            super(out);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
        }

        @Override
        public void close() throws IOException {
            flush();
        }
    }
}
