/*
 * Wraps one buffer of raw audio bytes; the array is stored by reference.
 */
package com.zaltevia.realdjaypro2018.helper;

public class AudioData {

  public byte[] bytes;

  public AudioData(byte[] bytes) {
    this.bytes = bytes;
  }
}
