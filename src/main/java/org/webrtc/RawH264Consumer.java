package org.webrtc;

/**
 * Receives Annex-B NAL units prefixed by a 4-byte start code.
 */
public interface RawH264Consumer {
  //input type: raw H264/H265 frame
  //h264: begin with [0x00 0x00 0x00 0x01 0x(nalheader)],
  //h265: begin with [0x00 0x00 0x00 0x01 (2 bytes h265 nal header)]
  //h265 header bits:
  // 0     1111 11       1  111 11       
  // 0     2345 67       8  901 23       
  // f(1) nal(6  )  layer(6 ) tid(3 ) 
  public void OnH264Nal(byte []nal );
  public void change_resolution(int new_width,int new_height);
}
