package com.allatia.tviz2x45.crypt

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * Encrypts the credentials the app sends (the sign-in token): AES-GCM under the key given in the
 * system property crypt.key (Base64), else under a key made for this run; the result is Base64 of the
 * random IV followed by the cipher text.
 */
class Crypt @Inject constructor() {

    fun encrypt(value: String): String {
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(), GCMParameterSpec(128, iv))
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    private companion object {
        const val IV_LENGTH = 12
        private var key: SecretKey? = null

        @Synchronized
        fun key(): SecretKey = key ?: (System.getProperty("crypt.key")?.takeIf { it.isNotEmpty() }
            ?.let { SecretKeySpec(Base64.decode(it, Base64.DEFAULT), "AES") }
            ?: KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()).also { key = it }
    }
}
