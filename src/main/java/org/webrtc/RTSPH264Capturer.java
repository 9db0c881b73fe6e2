/*
 * A VideoCapturer that takes H264 from an RTSP server, decodes it with the native H264Decoder, and
 * hands frames to every CapturerObserver. startCapture opens one RTSPConnection. Native code then
 * calls OnH264Nal, which runs tick, then decode, then H264Decoder.Decode, and decoded frames come
 * back through onDecodedFrame. tick builds and initializes the decoder lazily on the first NAL. A
 * retained copy of a recent frame is redelivered when a call brings no data. stopCapture and
 * dispose set stopped, wait for a running decode, then release the decoder, the connection and the
 * backup frame.
 */
package org.webrtc;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RTSPH264Capturer implements VideoCapturer, MyDecoderCallback, RTSPConsumer {
	
	public static final String TAG = "RTSPH264Capturer";
	
	/**
	 * Filled by initialize and addCaptureObserver. Each frame that is not dropped goes to every
	 * entry in order.
	 */
	public List<CapturerObserver> capturerObservers = new ArrayList<CapturerObserver>();

	public  @Nullable final EglBase.Context sharedContext;
	public             String url;

	public             int    width;
	public             int    height;
	public             int    framerate;

	/**
	 * Read by tick on the RTSP callback thread and set by myrelease on another thread, hence
	 * volatile.
	 */
	public volatile boolean stopped;
	public boolean scheduled;
	public int     ticked;
	public int     sum_errors;
	public int     frame_decoded;

	//native c id
	public long             nativedecoder;
	/**
	 * Handle returned by initDecode. It is passed back to Release together with nativedecoder.
	 */
	public long             decodercallback;
	public boolean          decoder_initialized;
	/**
	 * True only around one decode call, so that myrelease can wait for it to end before freeing
	 * the decoder.
	 */
	public volatile boolean decoding;
	/**
	 * True only while decode is inside H264Decoder.Decode, so that only frames produced by a real
	 * decode replace last_frame.
	 */
	public boolean          need_backup;
	/**
	 * Wall-clock milliseconds of the last delivery to observers. It drives the 300 ms redelivery
	 * and the 200 ms drop exception.
	 */
	public long             last_frame_time;
	public @Nullable VideoFrame last_frame;

	public @Nullable H264Decoder decoder;
	public @Nullable RTSPConnection  conn;

	public RTSPH264Capturer (@Nullable final EglBase.Context sharedContext, String url) throws Exception {
		
		this.sharedContext  = sharedContext;
		this.url            = url;

		stopped             = false;
		scheduled           = false;
		ticked              = 0;
		sum_errors          = 0;
		frame_decoded       = 0;
		nativedecoder       = 0;
		decodercallback     = 0;
		decoding            = false;
		need_backup         = false;
		last_frame_time     = System.currentTimeMillis();
		last_frame          = null;
		conn                = null;
	}

	private void createRTSPConnection() {

		// This capturer is the consumer, so received NALs arrive in OnH264Nal.
		this.conn = new RTSPConnection (this.url, this);
		this.conn.Start();
	}

	private void myrelease() {

		// Set first, so that a new tick returns before it touches the decoder.
		this.stopped = true;

		if (this.decoder_initialized) {

			int sums_wait = 0;

			// Waits, in 1 ms steps, for a decode in progress to finish before
			// releasing the decoder.
			while (this.decoding) {

				sums_wait++;

				try {TimeUnit.NANOSECONDS.sleep(1000000L);} catch (InterruptedException e) {}
			}

			// Clearing the flag and zeroing the handles makes the next tick build a fresh decoder
			// through reset_decoder.
			this.decoder_initialized = false;

			this.decoder.Release(this.nativedecoder,this.decodercallback);

			this.nativedecoder   = 0;

			this.decodercallback = 0;
		}

		// stopRTSPConnection also clears scheduled, so a later startCapture reconnects.
		this.stopRTSPConnection();

		// The backup frame holds its own buffer reference, which is released here.
		if (this.last_frame != null) {

			this.last_frame.release();

			this.last_frame = null;
		}
	}

	private void reset_decoder() {

		// Any existing native decoder is released before a new one is created.
		if (this.nativedecoder != 0) {

			this.decoder.Release(this.nativedecoder,this.decodercallback);

			this.decoder = null;

			this.nativedecoder = 0;

			this.decodercallback = 0;
		}

		this.decoder = new H264Decoder();

		this.nativedecoder = this.decoder.createNativeVideoDecoder();

		Logging.d(TAG,"create Raw FFmpeg decoder =" + this.nativedecoder);

		// Left uninitialized, because tick calls initDecode with the current size right after
		// this.
		this.decoder_initialized = false;
	}

	private void stopRTSPConnection() {
		if (this.conn != null) {
			this.conn.Stop();
			this.conn.Release();
			this.conn = null;
		}
		this.scheduled = false;
	}
	
	private int decode (byte[] frame) {

		if (frame == null || frame.length < 5) {
			try {
				// just sleep 50 nanoseconds
				TimeUnit.NANOSECONDS.sleep(50);
			} catch(InterruptedException e) {}

			// Redelivers the backup when no frame was delivered for 300 ms: last delivered at 1000
			// ms, now 1350 ms, gives 350, so it is resent. need_backup is cleared so
			// onDecodedFrame does not copy the resent frame back over itself.
			if (this.last_frame != null && System.currentTimeMillis() - this.last_frame_time >= 300) {
				need_backup = false;
				Logging.d(TAG,"Raw FFmpeg no data avaiable\032 deliver last frame:ts=" + (this.last_frame.getTimestampNs()/(1000*1000)));
				// send it back to the consumer
				onDecodedFrame(this.last_frame);
				// we have sent it
				return 0;
			}
			// -8 tells tick that nothing was decoded and no error occurred.
			return -8;
		} else {

			boolean sps = false;

			int nal_type = frame[4] & 0x1F;
			// nal_type == 1 non-IDR
			// nal_type == 5 IDR
			// nal_type == 6 sei_rbsp
			// nal_type == 7 seq_parameter_set_rbsp
			// nal_type == 8 pic_parameter_set_rbsp
			// nal_type == 9 access_unit_delimiter
			if (nal_type == 5 || nal_type == 7 || nal_type == 8) {
				// Flags IDR, SPS and PPS to Decode as keyframe data.
				sps = true;
				Logging.d(TAG, "Raw FFmpeg got the new keyframe:" + nal_type);
			}

			// change the resolution
			if (nal_type == 7) {

				try {
					int[] abc;
					boolean change_size = false;
					ByteBuffer sps_buffer = ByteBuffer.allocateDirect(frame.length);
					// Skips the four-byte prefix and the NAL header. The rewind makes
					// SeqParameterSet read from the start of the copied payload.
					sps_buffer.put(frame,5,frame.length-5);
					((Buffer) sps_buffer).rewind();
					// automatically change the camera resolution
					abc = SeqParameterSet.read(sps_buffer).getPicSize();
					// getPicSize gives width at index 0 and height at index 1. Only the stored
					// size changes here, and it is what the next initDecode receives.
					if (abc != null) {
						if (abc[0] != this.width) {
							this.width    = abc[0];
							change_size   = true;
						}
						if (abc[1] != this.height) {
							this.height   = abc[1];
							change_size   = true;
						}
					}
					// got the new resolution after this frame
					if (change_size) Logging.d(TAG, "Raw FFmpeg got the new width/height:" + this.width + "*" + this.height);
				}
				catch (Exception e) {
					// A parse failure is only logged, and the NAL is still decoded.
					Logging.e(TAG, "Raw FFmpeg failed to get sps",e);
				}
			}

			need_backup = true;

			// The timestamp passed in is SystemClock.elapsedRealtime in milliseconds.
			return this.decoder.Decode(this.nativedecoder,sps,SystemClock.elapsedRealtime(),frame);
		}
	}
	
	//interface implementation for RTSPConsumer
	
	@Override
	public void OnH264Nal(byte[] frame, boolean is_keyframe) {

		// is_keyframe is not used, because decode reads the NAL type itself.
		this.tick(frame);
	}

	@Override
	public void OnAudioData(byte[] frame) {

		//ignore the audio data
	}
	
	public void tick (byte[] frame) {
		
		if (this.stopped) return;

		if (! this.decoder_initialized) {

			if (this.nativedecoder == 0) {
				//initialize this decoder now
				this.reset_decoder();
			}

			// A zero handle after reset_decoder means no native decoder could be created, so the
			// NAL is dropped.
			if (this.nativedecoder == 0) {
				//decoder is not ready, quit this tick state
				Logging.e(TAG,"Raw FFmpeg decoder can not be initilized!");
				return;
			}

			// Passing this as the callback makes the decoder deliver its output to onDecodedFrame.
			long callback = this.decoder.initDecode(this.nativedecoder,this.width,this.height,this);

			if (callback == 0) {
				//decoder is not ready, quit this tick state
				Logging.e(TAG,"Raw FFmpeg decoder can not be initilized!");
				return;
			}

			Logging.e(TAG,"Raw FFmpeg decoder initilaized with callback=" + callback);

			this.decoder_initialized = true;
		}

		// decoding is raised before stopped is checked again. Either myrelease sees decoding and
		// waits, or this tick sees stopped and leaves, so the decoder is never freed during
		// Decode.
		this.decoding = true;

		if (this.stopped) { this.decoding = false; return; }

		int ret = this.decode(frame);

		this.decoding = false;

		// Cleared after the call, so no later frame replaces the backup until a real decode is
		// running again.
		this.need_backup = false;

		if (ret == 0) {

			this.ticked ++ ;

			if (this.ticked % 100 == 0)
				Logging.d(TAG,"Raw FFmpeg 100 frame ticked=" + this.ticked);
		}
		else if (ret != -8) {

			//low level decoding error:
			Logging.e(TAG,"Raw FFmpeg decode error! ret=" + ret);

			this.sum_errors++;

			// Logs once every 10 errors.
			if (this.sum_errors % 10 == 0)
				Logging.d(TAG,"Raw FFmpeg decoder error reached limit,errors=" + this.sum_errors);
		}
	}

	@Override
	public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
												 CapturerObserver capturerObserver) {
		// Only the observer is kept, and a null one is ignored.
		if (capturerObserver != null)
			capturerObservers.add(capturerObserver);
	}

	@Override
	public void startCapture(int width, int height, int framerate) {
		
		//1. some initializations for this capturer
		this.width     = width;

		this.height    = height;

		// A frame rate of zero or less becomes 5.
		this.framerate = framerate > 0 ? framerate : 5;

		// okay we need to start the ticker
		if (!this.scheduled) {
			// connect to the rtsp server
			this.scheduled = true;

			// Connects only when no connection is scheduled. stopRTSPConnection clears the flag
			// again.
			this.createRTSPConnection();
		}

		this.stopped   = false;
	}

	@Override
	public void stopCapture() throws InterruptedException {

		this.myrelease();
	}

	/**
	 * Format changes are ignored, since the size follows the SPS of the stream.
	 */
	@Override
	public void changeCaptureFormat(int width, int height, int framerate) {
	}

	@Override
	public void dispose() {

		this.myrelease();
	}

	@Override
	public boolean isScreencast() {
		return false;
	}

	public void deleteCaptureObserver(CapturerObserver observer) {
		if (observer != null)
			capturerObservers.remove(observer);
	}

	public void addCaptureObserver(CapturerObserver observer) {
		if (observer != null)
			capturerObservers.add(observer);
	}

	@Override
	@CalledByNative
	public void onDecodedFrame(VideoFrame frame) {

		if (frame == null) {

			// Null frames count as errors, and the log is written at every tenth.
			if (this.sum_errors % 10 == 0)
				Logging.e(TAG, "Raw FFmpeg (capture) got null video frames. errors=" + this.sum_errors);

			this.sum_errors++;
		}
		else {
			//attach a time on this frame
			long timestamp = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());			
			// The frame is restamped with the current elapsedRealtime in nanoseconds and shares
			// the decoder's buffer.
			VideoFrame vframe = new VideoFrame (frame.getBuffer(), frame.getRotation(), timestamp);

			if ( this.frame_decoded++ % 100 == 0)
				Logging.d(TAG,"Raw FFmpeg 100 video frames decoded=" + this.frame_decoded + " ts=" + vframe.getTimestampNs());
			// drop every sixth frame unless no frame was delivered for 200 ms
			if (this.frame_decoded % 6 != 0 || (System.currentTimeMillis() - this.last_frame_time) > 200) {
				// deliver the frame to the rtc video sources
				this.last_frame_time = System.currentTimeMillis();
				// Delivery example: the 12th frame 40 ms after the last delivery is dropped (12 %
				// 6 is 0 and 40 is not over 200), but the same frame 250 ms after the last
				// delivery is delivered.
				for (int i=0; i<capturerObservers.size(); i++) capturerObservers.get(i).onFrameCaptured(vframe);
			}
			// Only frames produced inside a real decode call become the backup.
			if (this.need_backup) {
				// copy this frame as the last frame received
				if (this.last_frame != null) {
					this.last_frame.release();
					this.last_frame = null;
				}
				// The backup shares the buffer of the delivered frame and holds its own reference.
				// The previous backup is released before it is replaced.
				vframe.getBuffer().retain();
				this.last_frame = new VideoFrame (vframe.getBuffer(), vframe.getRotation(), vframe.getTimestampNs());
			}
		}
	}
}
