package com.zaltevia.realdjaypro2018.helper;

/**
 * Wraps one buffer of FFT bytes; the array is stored by reference.
 */
public class FFTData {

  public byte[] bytes;

  public FFTData(byte[] bytes) {
    this.bytes = bytes;
  }
}
