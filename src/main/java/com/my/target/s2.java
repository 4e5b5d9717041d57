package com.my.target;

import com.my.target.common.models.AudioData;

import java.util.ArrayList;
import java.util.HashMap;

import com.beldetec.vpn.StringDecryptor;

/**
 * Collects audio sections and provides access to them by key
 */
public class s2 extends q2 {

	// Mapping from key to audio section
	public final HashMap<String, u2<AudioData>> b = new HashMap<>();

	public s2() {
		u2<AudioData> firstSection = u2.a(StringDecryptor.decrypt(""));
		b.put(StringDecryptor.decrypt(""), firstSection);
		u2<AudioData> secondSection = u2.a(StringDecryptor.decrypt(""));
		b.put(StringDecryptor.decrypt(""), secondSection);
		u2<AudioData> thirdSection = u2.a(StringDecryptor.decrypt(""));
		b.put(StringDecryptor.decrypt(""), thirdSection);
		u2<AudioData> fourthSection = u2.a(StringDecryptor.decrypt(""));
		b.put(StringDecryptor.decrypt(""), fourthSection);
	}

	public static s2 e() {
		return new s2();
	}

	/**
	 * Calculates and returns the overall count over all stored sections
	 */
	@Override
	public int a() {
		int count = 0;
		for (u2<AudioData> audioSection : b.values()) {
			count += audioSection.a();
		}
		return count;
	}

	/**
	 * Returns the section stored under the given key
	 */
	public u2<AudioData> a(String key) {
		return b.get(key);
	}

	/**
	 * Returns the collection of stored sections
	 */
	public ArrayList<u2<AudioData>> c() {
		return new ArrayList<>(b.values());
	}

	public boolean d() {
		boolean hasPlayableAudio  = false;
		for (u2<AudioData> audioData: b.values()) {
			if (audioData.a() > 0 || audioData.i()) {
				hasPlayableAudio = true;
				break;
			}
		}
		return hasPlayableAudio;
	}
}
