/*
 * Certificate matcher that accepts a certificate by issuer name plus serial number, or by key
 * identifier bytes. When the key-identifier extension is absent, the identifier is derived on the
 * spot as the SHA-1 of the DER-encoded public key info. That hash drives a Sha1Digest by hand
 * through its buffer, word and padding steps. equals, hashCode and clone cover all three fields.
 */
package sha1;

import certmatch.CertMatcher;

import certname.CertName;

import certstruct.CertBody;
import certstruct.CertExtension;
import certstruct.CertExtensions;

import certholder.CertHolder;

import bytes.ByteUtils;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

import asn.AsnObject;
import asn.ObjectId;
import asn.OctetData;

public final class KeyParams implements CertMatcher {
    public final BigInteger number;
    public final byte[] data;
    public final CertName algorithmId;

    public KeyParams(CertName algorithmId, BigInteger number, byte[] data) {
        this.algorithmId = algorithmId;
        this.number = number;
        this.data = data;
    }

    @Override
    public final boolean matches(CertHolder certInfo) {
        byte[] expectedBytes = data;
        BigInteger expectedInt = number;
        // A serial number takes precedence: when it is set, the data bytes are ignored and the
        // stored name must equal the certificate's issuer.
        if (expectedInt != null) {
            CertBody info = certInfo.certificate.body;
            return info.issuer.equals(algorithmId)
                    && info.serialNumber.hasValue(expectedInt);
        } else if (expectedBytes != null) {
            ObjectId oid = CertExtension.KEY_IDENTIFIER;
            CertExtension userCert = null;
            CertExtensions extensions = certInfo.extensions;
            if (extensions != null) {
                userCert = extensions.getExtension(oid);
            }
            // Without the extension, the public key info is hashed so it can be compared with the
            // expected bytes.
            if (userCert == null) {
                AsnObject certHash = certInfo.certificate.body.publicKeyInfo;
                Sha1Digest sha1 = new Sha1Digest();
                // initialize buffers
                sha1.buffer = new byte[4];
                sha1.bufferOffset = 0;
                sha1.words = new int[80];
                sha1.reset();

                byte[] result = new byte[20];
                byte[] serialized;
                try {
                    // DER-encode the object
                    serialized = certHash.getEncoded("DER");
                } catch (IOException ex) {
                    // If encoding fails the result is empty, so the match succeeds only when the
                    // expected bytes are empty too.
                    result = new byte[0];
                    return Arrays.equals(expectedBytes, result);
                }

                int remaining = serialized.length;
                int pos = 0;
                // process remaining buffer
                while (sha1.bufferOffset != 0 && remaining > 0) {
                    sha1.update(serialized[pos++]);
                    remaining--;
                }
                // process full blocks
                while (remaining > sha1.buffer.length) {
                    sha1.packWord(pos, serialized);
                    pos += sha1.buffer.length;
                    remaining -= sha1.buffer.length;
                    sha1.byteCount += sha1.buffer.length;
                }
                // process tail bytes
                while (remaining > 0) {
                    sha1.update(serialized[pos++]);
                    remaining--;
                }
                // padding
                long bitLength = sha1.byteCount << 3;
                sha1.update((byte) 0x80);
                // Zeros are added only until the current word is full and packed; the 10-byte
                // example stops at wordIndex 3.
                while (sha1.bufferOffset != 0) {
                    sha1.update((byte) 0);
                }
                // Words 14 and 15 hold the 64-bit length. A block whose padding already reached
                // word 15 is processed first, and the length then goes into the fresh, zeroed
                // block.
                if (sha1.wordIndex > 14) {
                    sha1.processBlock();
                }
                // append length
                sha1.words[14] = (int)(bitLength >>> 32);
                sha1.words[15] = (int)(bitLength);
                sha1.processBlock();

                // write digest
                ByteUtils.intToBigEndian(sha1.stateA, 0, result);
                ByteUtils.intToBigEndian(sha1.stateB, 4, result);
                ByteUtils.intToBigEndian(sha1.stateC, 8, result);
                ByteUtils.intToBigEndian(sha1.stateD, 12, result);
                ByteUtils.intToBigEndian(sha1.stateE, 16, result);

                sha1.reset();
                return Arrays.equals(expectedBytes, result);
            } else {
                byte[] extValue = OctetData.getInstance(userCert.getValue()).getOctets();
                return Arrays.equals(expectedBytes, extValue);
            }
        }
        // With neither a serial number nor key bytes set, no certificate matches.
        return false;
    }

    @Override
    public final Object clone() {
        // The new instance shares the same array and objects rather than copying them.
        return new KeyParams(algorithmId, number, data);
    }

    @Override
    public final int hashCode() {
        // XORs the hashes of the fields that are set, skipping nulls, so it agrees with equals,
        // where null matches only null.
        int h = ByteUtils.hash(data);
        BigInteger num = number;
        if (num != null) {
            h = h ^ num.hashCode();
        }
        CertName alg = algorithmId;
        return alg != null ? h ^ alg.hashCode() : h;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof KeyParams) {
            KeyParams other = (KeyParams) o;
            if (Arrays.equals(data, other.data)) {
                BigInteger thisNum = number;
                BigInteger otherNum = other.number;
                if (thisNum != null ? thisNum.equals(otherNum) : otherNum == null) {
                    CertName alg1 = algorithmId;
                    CertName alg2 = other.algorithmId;
                    if (alg1 != null ? alg1.equals(alg2) : alg2 == null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
