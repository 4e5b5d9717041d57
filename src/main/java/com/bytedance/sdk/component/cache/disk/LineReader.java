/*
 * Reads text lines from a stream through its own byte buffer, where pos is the next unread byte
 * and limit is the end of valid data. readLine ends a line at LF and drops one CR placed just
 * before it. A line that crosses a buffer refill is collected in an overflow stream. End of input
 * is signalled by EOFException from fillBuffer. close releases the buffer, and every read locks on
 * the wrapped stream.
 */
package com.bytedance.sdk.component.cache.disk;

import com.beldetec.vpn.StringDecryptor;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class LineReader implements Closeable {
    private byte[] buf;
    private final Charset charset;
    private final InputStream in;
    private int limit;
    private int pos;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    private void fillBuffer() throws IOException {
        int result = this.in.read(this.buf, 0, this.buf.length);
        if (result != -1) {
            this.pos = 0;
            this.limit = result;
            return;
        }
        // EOF is thrown rather than returned, so readLine never hands back a final line that has
        // no LF after it.
        throw new EOFException();
    }

    public boolean isEof() {
        // readLine sets limit to -1 before each refill, so this becomes true once a refill hits
        // the end of the stream.
        return this.limit == -1;
    }

    @Override
    public void close() throws IOException {
        synchronized (this.in) {
            if (this.buf != null) {
                this.buf = null;
                this.in.close();
            }
        }
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        } else if (capacity < 0) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        } else if (!charset.equals(DiskUtil.DEFAULT_CHARSET)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        } else {
            this.in = in;
            this.charset = charset;
            this.buf = new byte[capacity];
        }
    }

    public String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buf != null) {
                // The buffer is refilled only once it is fully consumed, and this throws
                // EOFException at the end of input.
                if (this.pos >= this.limit) {
                    fillBuffer();
                }
                int i = this.pos;
                while (i != this.limit) {
                    if (this.buf[i] == 10) {
                        int end = i;
                        // a CR right before the LF is not part of the line
                        int prev = i != this.pos ? i - 1 : i;
                        if (this.buf[prev] == 13) {
                            end = prev;
                        }
                        String res = new String(this.buf, this.pos, end - this.pos, this.charset.name());
                        this.pos = i + 1;
                        return res;
                    }
                    i++;
                }
                // The capacity is the leftover bytes plus 80. The toString override drops one
                // trailing CR, because a CR can end one buffer while its LF starts the next.
                ByteArrayOutputStream out = new ByteArrayOutputStream((this.limit - this.pos) + 80) {
                    @Override
                    public String toString() {
                        int length;
                        if (this.count <= 0 || this.buf[this.count - 1] != 13) {
                            length = this.count;
                        } else {
                            length = this.count - 1;
                        }
                        try {
                            return new String(this.buf, 0, length, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };
                while (true) {
                    out.write(this.buf, this.pos, this.limit - this.pos);
                    // Marking the buffer empty first means that if the refill throws EOF, isEof
                    // reports true and the collected partial line is discarded.
                    this.limit = -1;
                    fillBuffer();
                    int j = this.pos;
                    while (j != this.limit) {
                        if (this.buf[j] == 10) {
                            // If the LF is the first byte of the new buffer, nothing is added, so
                            // a CR already in out is still the last byte for toString to strip.
                            if (j != this.pos) {
                                out.write(this.buf, this.pos, j - this.pos);
                            }
                            this.pos = j + 1;
                            return out.toString();
                        }
                        j++;
                    }
                }
            } else {
                throw new IOException(StringDecryptor.decrypt(""));
            }
        }
    }
}
