/*
 * Registers a JCA provider under the platform key store's name, backed by one map of aliases to
 * secret keys that both nested SPIs share. The AES generator writes each key it makes into that
 * map under the alias from its KeyGenParameterSpec, and the key store reads, lists and deletes
 * entries in the same map. install must run before any getInstance call that names
 * "AndroidKeyStore", since the JCA finds providers only once they are added.
 */
package app.start

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The device's "AndroidKeyStore", which the JVM under Robolectric lacks: secret keys made by
 * KeyGenerator("AES", "AndroidKeyStore") are kept in memory under their alias, so the encrypted
 * preferences can create and reopen their master key.
 */
object DeviceKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory device key store") {
    /**
     * A single map for every Store and AesGenerator instance; it is wrapped so single reads and
     * writes from different threads are serialized, and it lives as long as the JVM, so keys
     * outlast a test unless deleted.
     */
    private val secretKeys = Collections.synchronizedMap(mutableMapOf<String, SecretKey>())

    /**
     * The JCA looks services up by "Type.Algorithm" and creates the named class by reflection,
     * which the no-argument constructors of both nested classes allow.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    /**
     * The check by name means repeated calls add the provider only once.
     */
    fun install() {
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secretKeys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so any stored alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in secretKeys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // A key that is not a SecretKey fails this cast with a ClassCastException.
            secretKeys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { secretKeys.remove(alias) }
        /**
         * The keys are copied to a list first, so the enumeration never walks the live map while
         * it changes.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(secretKeys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in secretKeys
        override fun engineSize(): Int = secretKeys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in secretKeys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Loading and storing do nothing: entries exist only in the map.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // A spec of another type fails the cast; a null random keeps the SecureRandom made
            // with the generator.
            spec = params as KeyGenParameterSpec
            if (random != null) this.random = random
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineGenerateKey(): SecretKey {
            // Generating before the spec-based init fails here with a NullPointerException.
            val spec = spec!!
            // The size is in bits: 256 gives 32 bytes, 128 gives 16, and a non-positive size falls
            // back to 256, so 32 bytes.
            val bytes = ByteArray((if (spec.keySize > 0) spec.keySize else 256) / 8).also(random::nextBytes)
            // Generating again under the same alias replaces the earlier key in the map.
            return SecretKeySpec(bytes, "AES").also { secretKeys[spec.keystoreAlias] = it }
        }
    }
}
