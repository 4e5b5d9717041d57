/*
 * Checks that a TLS peer's leaf certificate covers the host name it was reached by. verify takes
 * the first peer certificate and passes it to a(host, certificate). That method uses the IP path
 * when c_2.c(host) is true and the DNS path otherwise. Both paths read subject alternative names
 * through one extractor that filters by type id: 7 for IP addresses and 2 for DNS names. IP
 * entries must equal the host, ignoring case, while DNS entries, or the subject's common name as a
 * fallback, go through the wildcard-aware matcher a(host, pattern).
 */
package com.bytedance.sdk.component.b.b.a.i;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import com.bytedance.sdk.component.b.b.a.c_2;
import com.beldetec.vpn.StringDecryptor;

public final class e implements HostnameVerifier {
    /**
     * Shared instance; the private constructor stops others being made, and the class has no
     * fields, so one object serves every caller.
     */
    public static final e a = new e();

    private e() {
    }

    private boolean b(String host, X509Certificate certificate) {
        // IP entries are compared as text with equalsIgnoreCase, with no parsing of addresses; a
        // certificate with no type-7 entries gives false.
        List<String> ipAddresses = a(certificate, 7);
        for (int index = 0; index < ipAddresses.size(); index++) {
            if (host.equalsIgnoreCase(ipAddresses.get(index))) {
                return true;
            }
        }
        return false;
    }

    private boolean c(String host, X509Certificate certificate) {
        // Lowercasing with Locale.US keeps the result independent of the device locale; the
        // matcher lowercases only the pattern, so the host must arrive already lowercased.
        String lowerCase = host.toLowerCase(Locale.US);
        boolean hasDnsNames = false;
        boolean matches = false;
        for (String dnsName : a(certificate, 2)) {
            hasDnsNames = true;
            if (a(lowerCase, dnsName)) {
                return true;
            }
        }
        // Falls back to the subject's common name only when no DNS alternative names exist
        if (!hasDnsNames) {
            // Reached only when the certificate lists no DNS names; d reads an attribute from the
            // subject principal by a decrypted key, and a null result leaves matches false.
            String commonName = new d(certificate.getSubjectX500Principal()).a(StringDecryptor.decrypt("IwE="));
            if (commonName != null) {
                matches = a(lowerCase, commonName);
            }
        }
        return matches;
    }

    public boolean a(String host, X509Certificate certificate) {
        return c_2.c(host) ? b(host, certificate) : c(host, certificate);
    }

    @Override // javax.net.ssl.HostnameVerifier
    public boolean verify(String host, SSLSession session) {
        try {
            // Only the first certificate of the peer chain is checked; an SSLException such as an
            // unverified peer yields false instead of propagating.
            return a(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    /**
     * IP entries come first, then DNS entries; the list is sized up front to their combined count.
     */
    public static List<String> a(X509Certificate certificate) {
        List<String> ipAddresses = a(certificate, 7);
        List<String> dnsNames = a(certificate, 2);
        ArrayList<String> allNames = new ArrayList<>(ipAddresses.size() + dnsNames.size());
        allNames.addAll(ipAddresses);
        allNames.addAll(dnsNames);
        return allNames;
    }

    /**
     * Each SAN entry is a list whose element 0 is the Integer type and element 1 the value;
     * entries shorter than two, or with a null type or value, are skipped. A missing SAN extension
     * or a parse failure returns an immutable empty list, while a normal result is a mutable
     * ArrayList.
     */
    private static List<String> a(X509Certificate certificate, int type) {
        ArrayList<String> names = new ArrayList<>();
        try {
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> entry : subjectAlternativeNames) {
                if (entry != null && entry.size() >= 2) {
                    Integer entryType = (Integer) entry.get(0);
                    if (entryType != null && entryType.intValue() == type) {
                        String name = (String) entry.get(1);
                        if (name != null) {
                            names.add(name);
                        }
                    }
                }
            }
            return names;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    // Matches a host against a pattern that may start with a single wildcard label
    public boolean a(String host, String pattern) {
        // A null or empty host, or one that starts or ends with the decrypted markers, fails at
        // once; the next line applies the same checks to the pattern.
        if (host != null && host.length() != 0 && !host.startsWith(StringDecryptor.decrypt("bg==")) && !host.endsWith(StringDecryptor.decrypt("bkE="))) {
            if (pattern != null && pattern.length() != 0 && !pattern.startsWith(StringDecryptor.decrypt("bg==")) && !pattern.endsWith(StringDecryptor.decrypt("bkE="))) {
                // A literal "." is appended to each side that lacks the decrypted ending, so a
                // name and its dotted form compare alike.
                String absoluteHost = !host.endsWith(StringDecryptor.decrypt("bg==")) ? host + "." : host;
                if (!pattern.endsWith(StringDecryptor.decrypt("bg=="))) {
                    pattern = pattern + ".";
                }
                String lowerCase = pattern.toLowerCase(Locale.US);
                // With no decrypted wildcard marker in the pattern, the match is plain equality of
                // the normalized strings.
                if (!lowerCase.contains(StringDecryptor.decrypt("ag=="))) {
                    return absoluteHost.equals(lowerCase);
                }
                // The pattern must begin with the decrypted prefix and have no '*' (char 42) after
                // index 0, so at most one leading wildcard is accepted.
                if (!lowerCase.startsWith(StringDecryptor.decrypt("akE=")) || lowerCase.indexOf(42, 1) != -1) {
                    return false;
                }
                if (absoluteHost.length() < lowerCase.length()) {
                    return false;
                }
                // A pattern that is only the bare prefix matches nothing.
                if (StringDecryptor.decrypt("akE=").equals(lowerCase)) {
                    return false;
                }
                String suffix = lowerCase.substring(1);
                if (!absoluteHost.endsWith(suffix)) {
                    return false;
                }
                int prefixLength = absoluteHost.length() - suffix.length();
                return prefixLength <= 0 || absoluteHost.lastIndexOf(46, prefixLength + (-1)) == -1;
            }
            return false;
        }
        return false;
    }
}
