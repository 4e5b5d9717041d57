/*
 * Holds a network as an unsigned BigInteger of its address bits with the host bits cleared, plus
 * its prefix length and its address width in bits (32 or 128). RouteTable uses contains and split
 * to carve routes, and getAddress and toString turn the number back into text.
 */
package com.beldetec.service.tunnel.vpn;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * An IPv4 or IPv6 network: an address and a prefix length.
 */
public class Subnet {

    final BigInteger network;
    final int prefixLength;
    final int bits;

    public Subnet(String address, int prefixLength) {
        this(parse(address), prefixLength);
    }

    Subnet(InetAddress address, int prefixLength) {
        this.bits = address.getAddress().length * 8;
        if (prefixLength < 0 || prefixLength > bits) {
            throw new IllegalArgumentException("prefix length " + prefixLength);
        }
        this.prefixLength = prefixLength;
        BigInteger mask = BigInteger.ONE.shiftLeft(bits).subtract(BigInteger.ONE.shiftLeft(bits - prefixLength));
        // Signum 1 reads the address bytes as an unsigned number.
        this.network = new BigInteger(1, address.getAddress()).and(mask);
    }

    private Subnet(BigInteger network, int prefixLength, int bits) {
        this.network = network;
        this.prefixLength = prefixLength;
        this.bits = bits;
    }

    private static InetAddress parse(String address) {
        // Text that matches neither pattern, such as a plain host name, is rejected before
        // InetAddress.getByName.
        if (!NetUtil.isIpv4Address(address) && !NetUtil.isIpv6Address(address)) {
            throw new IllegalArgumentException("not an IP address: " + address);
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(e);
        }
    }

    boolean contains(Subnet other) {
        // Needs the same address width and a prefix no longer than the other's, then compares the
        // top prefixLength bits of both networks.
        return bits == other.bits && prefixLength <= other.prefixLength
                && other.network.shiftRight(bits - prefixLength).equals(network.shiftRight(bits - prefixLength));
    }

    /** The two halves of this network. */
    Subnet[] split() {
        int length = prefixLength + 1;
        return new Subnet[]{new Subnet(network, length, bits),
                new Subnet(network.setBit(bits - length), length, bits)};
    }

    public String getAddress() {
        byte[] raw = network.toByteArray();
        byte[] address = new byte[bits / 8];
        int n = Math.min(raw.length, address.length);
        System.arraycopy(raw, raw.length - n, address, address.length - n, n);
        try {
            return InetAddress.getByAddress(address).getHostAddress();
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return getAddress() + "/" + prefixLength;
    }
}
