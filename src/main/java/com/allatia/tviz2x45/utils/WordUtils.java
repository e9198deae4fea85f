/*
 * String helpers for capitalising a sentence, converting escaped double quotes into guillemets,
 * and a minimal email check.
 */
package com.allatia.tviz2x45.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class WordUtils
{
    public static String firstCharToUpperCase(String sentence)
    {
        // Null or empty input is returned unchanged. One character is fully uppercased. Longer
        // strings get only their first character uppercased, using the default locale.
        if (TextUtils.isEmpty(sentence)) return sentence;

        String ret = "";
        if (sentence != null && sentence.length() > 1)
        {
            String first_char = sentence.substring(0, 1).toUpperCase();
            String the_rest = sentence.substring(1);
            ret = first_char.concat(the_rest);
        }
        if (sentence.length() == 1) ret = sentence.toUpperCase();

        return ret;
    }

	public static String replaceDoubleQuotes(String inputString)
	{
		// An escaped quote at a line start, after a space or after a quote becomes «. Every
		// remaining escaped quote becomes ». For example, say \"hi\" becomes say «hi».
		String withOpeningQuotes = Pattern.compile("(?<=^| |\\\")\\\\\"", Pattern.MULTILINE | Pattern.CASE_INSENSITIVE).matcher(inputString).replaceAll("«");
		return Pattern.compile("(?<=^| )\\\\\"", Pattern.MULTILINE | Pattern.CASE_INSENSITIVE).matcher(withOpeningQuotes).replaceAll("«").replace("\\\"", "»");
	}


	public static boolean isEmailValid(String email)
	{
		// Only checks that the input is non-empty and contains an @.
		return (!TextUtils.isEmpty(email) && email.contains("@"));
	}
}
