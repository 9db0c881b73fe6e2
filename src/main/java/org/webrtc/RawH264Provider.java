/*
 * Declares what a source of encoded H.264 or H.265 offers its encoders: consumer subscription per
 * video index, image substitution, stream size and codec, and encoder feedback such as key-frame
 * requests.
 */
package org.webrtc;

import androidx.annotation.Nullable;

public interface RawH264Provider {
  public byte[] poll();
  public void Subscribe(RawH264Consumer consumer,byte video_index);
  public void Unsubscribe(RawH264Consumer consumer,byte video_index);
  public void switchToUseImage(@Nullable byte rawh264[]);
  public void switchBackToCamera();
  public int getWidth(byte video_index);
  public int getHeight(byte video_index);
  public boolean isH265();
  public void change_encoder_resolution(int new_width,int new_height,byte video_index);
  public void change_encoder_bitrate(int bitrate,byte video_index);
  public void requestKeyFrame(byte video_index);

}
