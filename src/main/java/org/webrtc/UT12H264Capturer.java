package org.webrtc;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/* A video capturer that takes raw h264/h265 nals from a RawH264Provider
 * and gives them to a hardware (or software) decoder, so there's no
 * codec change required for webrtc.
 */

public class UT12H264Capturer implements MyDecoderCallback,VideoCapturer, VideoDecoder.Callback, RawH264Consumer 
{
    public static final String TAG = "UT12H264Capturer";
    //whether our consumer was stopped or not
    public volatile boolean stopped;
	public boolean scheduled;
	@Nullable
	public TimerTask tickTask;
	public int sum_errors;
	public int frame_decoded;
	public volatile boolean decoding;
	public boolean subscribed;
	public int ticked;

    //the nal queue buffer,in we stored the rawh264 nal arrived and ready to decode
    public ConcurrentLinkedQueue<byte []> nal_queue;

    //the h264 provider
    public RawH264Provider provider;

    //stream id of the provider's stream
    public byte stream_id;

    //this is tick timer fired for decoding
    @Nullable
    public Timer timer;

    //the decodeinfo of the hardware decoder
    public VideoDecoder.DecodeInfo decodeinfo;

    //is need do reinit or not?
    public boolean need_reinit;
   
    //the video captured datas of width and height
    public int width;
    public int height;
    public long current_time;
    public long decoded_time;

    //the shared eglbase
    @Nullable
    public final EglBase.Context sharedContext;

    //the capturer's observers
    public List<CapturerObserver> capturerObservers = new ArrayList<>();

    //the real used decoder currently
    @Nullable
    public VideoDecoder decoder;
    public boolean use_mt130_decoder;

    //the decoder status
    public boolean decoder_initialized;
    public boolean use_softdecoder;
    @Nullable
    public H264Decoder sdecoder;
    public long decodercallback;
    
    //the native decoder pointer
    public long nativedecoder;
    
    public boolean frameDeliveried;
    public int framerate;

	public boolean is_h265;

	public UT12H264Capturer(@Nullable final EglBase.Context shared_context, RawH264Provider provider, byte stream_id) throws Exception {
		this(shared_context, provider, stream_id, false);
	}

	@Nullable
	private TimerTask createTickTask() {
		if (tickTask != null) {
			tickTask.cancel();
		}

		tickTask = null;
		tickTask = new TimerTask() {
			@Override
			public void run() {
				tick();
			}
		};
		return tickTask;
	}

	//decode one nal as following
	private int decode() {
	    byte [] nal = null;
	    int result = VideoCodecStatus.TIMEOUT.ordinal();
	    ByteBuffer buffer = null;
	    byte nal_type = 0;
	    boolean isKeyframe = false;

		nal = nal_queue.poll();
       
	    //protect us from null byte[]
        if ( nal == null || nal.length < 5 ) {
	    	return VideoCodecStatus.TIMEOUT.ordinal();
	    }
	    
	    // The NAL header byte sits at index 4, just past a 4-byte start code; payloads shorter
	    // than 5 bytes were already rejected above, so this read cannot go out of range.
	    nal_type = nal[4];
		if (!is_h265) {
			// For H.264 the low 5 bits hold the NAL type; only type 7 counts as a keyframe here,
			// so each keyframe is expected to start with that NAL.
			nal_type = (byte) (nal_type & 0x1f);
			isKeyframe = (nal_type == 7);
		} else {
			// For H.265 the type is bits 1..6 of the first header byte: 0x7e masks them and the
			// shift drops bit 0. For example, 0x40 gives (0x40 & 0x7e) >> 1 = 32. Types 16-21 and
			// 32-34 are treated as key NALs.
			int n_type = (int) ((0x7e & nal_type) >> 1);
			isKeyframe = (n_type >= 16 && n_type <= 21) || (n_type == 34) || (n_type == 33) || (n_type == 32);
		}

	    //do reset in case of waited too much
	    if ( nal_queue.size() > 20 )
	    {
	    		Logging.w(TAG, "too many nals queued stream=" + stream_id + " size=" + nal_queue.size() + " framerate=" + framerate);
	    		byte [] tmp;
		    	while ( (tmp = nal_queue.poll()) != null ) {};
	    		provider.requestKeyFrame(stream_id);
	    		return VideoCodecStatus.TIMEOUT.ordinal();
	    }
	    
	    if( !use_softdecoder ){
		    // The capture timestamp is the boot-relative clock in nanoseconds, so it never jumps
		    // when the wall clock is changed.
		    long timestamp = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
		    
		    EncodedImage.FrameType frameType = null;

		    frameType = isKeyframe ? EncodedImage.FrameType.VideoFrameKey : EncodedImage.FrameType.VideoFrameDelta;
		    // A direct buffer is built and rewound so the decoder reads the NAL from position 0;
		    // the byte array itself is never handed to the decoder.
		    buffer = ByteBuffer.allocateDirect(nal.length);
		    buffer.put(nal);
		    buffer.rewind();
		    
		    EncodedImage.Builder builder = EncodedImage.builder()
				.setCompleteFrame(true)
				.setEncodedWidth(provider.getWidth(stream_id))
				.setEncodedHeight(provider.getHeight(stream_id));
		    builder.setBuffer(buffer, null)
				.setFrameType(frameType);
		    builder.setCaptureTimeNs(timestamp);
		    EncodedImage image = builder.createEncodedImage();
		    VideoCodecStatus ret = decoder.decode(image, decodeinfo);
		   
		    result = ret.ordinal();
	    }else{
	    	result = sdecoder.Decode(nativedecoder, isKeyframe, SystemClock.elapsedRealtime(), nal);
	    }

	    return result;
	}

    //the nals received from the provider are added to the tail of the queue
    @Override
    public void OnH264Nal( byte [] nal )
    {
		if ( nal_queue != null && !stopped) {
			nal_queue.add(nal);
		}
    }

	@Nullable
	private MediaCodecInfo findCodecForType(VideoCodecMimeType type) {
		// Codec entries that cannot be read are logged and skipped rather than aborting the
		// search.
		for (int i = 0; i < MediaCodecList.getCodecCount(); ++i) {
			MediaCodecInfo info = null;
			try {
				info = MediaCodecList.getCodecInfoAt(i);
			} catch (IllegalArgumentException e) {
				Logging.e(TAG, "Cannot retrieve decoder codec info", e);
			}
			// Encoders and the "OMX.google." codecs are skipped, so a null result means no other
			// matching decoder was found.
			if (info == null || info.isEncoder() || info.getName().startsWith("OMX.google.")) {
				continue;
			}
			if (isSupportedCodec(info, type)) {
				return info;
			}
		}
		return null; // No support for this type.
	}

    // Returns true if the given MediaCodecInfo indicates a supported decoder for the given type.
	private boolean isSupportedCodec(MediaCodecInfo info, VideoCodecMimeType type) {
		final String name = info.getName();

		// Check if codec supports the requested MIME type.
		if (!MediaCodecUtils.codecSupportsType(info, type)) {
			return false;
		}

		// Check if codec supports a YUV color format we can use.
		MediaCodecInfo.CodecCapabilities capabilities;
		try {
			capabilities = info.getCapabilitiesForType(type.mimeType());
		} catch (Exception e) {
			Logging.e(TAG, "Can not retrieve decoder capabilities", e);
			return false;
		}

		// A decoder is accepted only if it offers one of the YUV formats in DECODER_COLOR_FORMATS;
		// reset_decoder passes that same format to AndroidVideoDecoder.
		if (MediaCodecUtils.selectColorFormat(MediaCodecUtils.DECODER_COLOR_FORMATS, capabilities)
				== null) {
			return false;
		}

		Logging.d(TAG, "the decoder " + name + " will be used!");
       return true;
	}

    //this is the tick function, fired by the timer, used for reading
    //the nals from the queue and decode one nal
    public void tick()
    {
        int result = 0;


		if ( stopped ) {
			return;
		}
        //if need re-init the decoder
        if (!use_softdecoder ) {
	        if (!decoder_initialized ) {
	            if ( decoder == null ) {
	            	reset_decoder();
	            }

	        	if( decoder == null ){
	        		Logging.e(TAG, "hardware decoder can not be initilized!");
	        		return;
	        	}

	        	VideoDecoder.Settings codec_settings = new VideoDecoder.Settings(4, width, height);

	        	if ( decoder.initDecode(codec_settings, this) != VideoCodecStatus.OK ) {
	        		Logging.e(TAG, "RawH264 (capture) decoder can not be initilized !");
	        		return;
	        	}

	        	decoder_initialized = true;

	        }

	        if ( decoder == null ) {
	        	return;
	        }
	    }else{
	    	 if ( !decoder_initialized ) {
	            if ( nativedecoder == 0 ) {
	            	reset_decoder();
	            }

	        	if( nativedecoder == 0 ){
	        		Logging.e(TAG, "Raw FFmpeg decoder can not be initilized!");
	        		return;
	        	}

	        	long callback = sdecoder.initDecode(nativedecoder, width, height, this);

	        	if (callback == 0) {
	        		Logging.e(TAG, "Raw FFmpeg decoder can not be initilized!");
	        		return;
	        	}
	        	Logging.e(TAG, "Raw FFmpeg decoder initilaized with callback=" + callback);
	        	decoder_initialized = true;
	         }
	    }

		// The decoding flag lets myrelease wait for a software decode in progress before it frees
		// the native decoder.
		decoding = true;
		if ( stopped ) {
			decoding = false;
			return;
		}
		long decode_s = System.currentTimeMillis();
		result = decode();
		long decode_e = System.currentTimeMillis();
		if(decode_e - decode_s > 30)
			Logging.w(TAG, "decode take too long time:" + (decode_e - decode_s));
		decoding = false;

		if (  result == VideoCodecStatus.OK.ordinal())
	    {
               sum_errors = 0;

               // ticked increments on every successful decode; the log line fires on the 1st,
               // 101st, 201st success and so on.
               if ( ticked++ % 100 == 0) {
                    Logging.d(TAG, "Hardware decode f frames ticked=" + ticked + " diff time=" + (System.currentTimeMillis() - current_time));
				   current_time = System.currentTimeMillis();
               }
	    }else{
	    	    if ( result == VideoCodecStatus.ERROR.ordinal() ) {
	    	    	    sum_errors++;
	    	    	    // Two ERROR results in a row (any OK resets the count) release the
	    	    	    // decoder (the software one is recreated). Clearing decoder_initialized
	    	    	    // makes the next tick rebuild it.
	    	    	    if ( sum_errors >= 2) {
	    	    	    		Logging.d(TAG, "Hardware decoder error reached limit,reset it! errors=" + sum_errors);
	    	    	    		decoder_initialized = false;
	    	    	    		if ( use_softdecoder ) {
	    	    	    			reset_softdecoder();
	    	    	    		} else {
	    	    	    			decoder.release();
	    	    	    		}
                           decoder = null;
	    	    	    		sum_errors = 0;
	    	    	    }
	    	    }

	    	    //request keyframe
	    	    if ( result == VideoCodecStatus.NO_OUTPUT.ordinal()  ) {
					// When the provider has switched between H.264 and H.265, the decoder is
					// rebuilt for the new codec instead of asking for a keyframe.
					if ( provider.isH265() != is_h265) {
						reset_decoder();
						return;
					}

					Logging.d(TAG, "Hardware decoder ask for keyframe!");
					provider.requestKeyFrame(stream_id);

					//drop the queued nals up to and including the next keyframe
					byte [] tmp;
	    	    	
	    	    	// Queued NALs are dropped until a key NAL is found; that key NAL is consumed
	    	    	// too. These H.265 types are a narrower set than the ones decode() counts as
	    	    	// keyframes.
	    	    	while ( ( tmp = nal_queue.poll() ) != null ) {
	    	    		if ( tmp.length < 5 ) {
	    	    			continue;
	    	    		}
	    	    		byte nal_type = tmp[4];
						if (!is_h265) {
							nal_type = (byte) (nal_type & 0x1f);
							if (nal_type == 7) {
								break;
							}
						}
						else
						{
							int n_type = (int)((0x7e & nal_type) >> 1);
							if((n_type == 19) || (n_type == 20) || (n_type == 21) || (n_type == 33) || (n_type == 32))
	    	    			break;
						}
				    }

	    	    }
	    }
    }

    //reset the decoder,used when the codec changed for example
	private void reset_decoder() {
		// Dropping the references first ensures that a failed codec lookup leaves decoder null,
		// and tick then treats it as not initialized.
		if ( decoder != null && decoder_initialized ) {
			decoder.release();
			decoder_initialized = false;
		}
		decoder = null;
		if( !use_softdecoder ){
			sdecoder = null;
		}
		// frameDeliveried is set to true so that frames from the new decoder are not refused by
		// the delivery guard in onDecodedFrame.
		frameDeliveried = true;
		if( use_softdecoder ){
			reset_softdecoder();
		}else{
			if (!use_mt130_decoder) {
				VideoCodecMimeType type = VideoCodecMimeType.H264;
				if (provider.isH265()) {
					type = VideoCodecMimeType.H265;
					is_h265 = true;
				} else {
					is_h265 = false;
				}

				MediaCodecInfo info = findCodecForType(type);

				if (info == null) {
					return;
				}

				MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(type.mimeType());

				AndroidVideoDecoder decoder2 = new AndroidVideoDecoder(
						new MediaCodecWrapperFactoryImpl(), info.getName(), type,
						MediaCodecUtils.selectColorFormat(
								MediaCodecUtils.DECODER_COLOR_FORMATS, capabilities),
						sharedContext,true);
				decoder = decoder2;
			} else {
				decoder = new MT130NativeDecoder(true);
			}

			decoder_initialized = false;
		}
	}

	private void reset_softdecoder(){

		// Any existing native decoder is released before a new one is created, so only one native
		// instance is held at a time.
		if( nativedecoder != 0){
			sdecoder.Release(nativedecoder,decodercallback);
			sdecoder = null;
			nativedecoder = 0;
			decodercallback = 0;
		}

		sdecoder = new H264Decoder();
		nativedecoder = sdecoder.createNativeVideoDecoder();

		Logging.d(TAG,"create Raw FFmpeg decoder =" + nativedecoder);

		decoder_initialized = false;
	}

    public UT12H264Capturer( @Nullable final EglBase.Context shared_context, RawH264Provider provider, byte stream_id ,boolean use_mt130_decoder  ) throws Exception{
    	this.sharedContext = shared_context;
        // The capturer starts stopped, so OnH264Nal ignores NALs until startCapture schedules the
        // timer.
        stopped = true;
		scheduled = false;
		tickTask = null;
        sum_errors = 0;
		frame_decoded = 0;
		decoding = false;
		subscribed = false;
		ticked = 0;
        nal_queue = new ConcurrentLinkedQueue<>();
        this.provider = provider;
        this.stream_id = stream_id;

        timer = new Timer("ut12capture_" + (int)stream_id, true);

        decoder = null;

		decodeinfo = new VideoDecoder.DecodeInfo(false, 0);
        
        need_reinit = false;

        width = 0;
        height = 0;
        
        this.use_mt130_decoder = use_mt130_decoder;
        
        frameDeliveried = true;

	   use_softdecoder = false;

	   nativedecoder = 0;
	   sdecoder = null;
	   decodercallback = 0;
    }

    //start capture,note,this will subscribe to the provider's stream
    @Override
	public void startCapture(int width, int height, int framerate) {
    	current_time = System.currentTimeMillis();
		decoded_time = System.currentTimeMillis();
		this.width = provider.getWidth(stream_id);
		this.height = provider.getHeight(stream_id);
		if (framerate <= 0) {
    		framerate = 5;
    	}
    	// The requested rate gets 4 fps of headroom, and the timer period below adds another 4.
    	// For example, 30 fps gives 34 here and a period of 1000 / 38 = 26 ms.
    	framerate = framerate + 4; //4 fps of overhead
    	this.framerate = framerate;
    	
		// A new Timer is made on each start because myrelease cancels the old one, and a cancelled
		// Timer cannot schedule tasks.
		if (!scheduled) {
			timer = new Timer("ut12capture_" + (int) stream_id, true);
			createTickTask();
			timer.schedule(tickTask, 0, 1000 / (this.framerate + 4));
			scheduled = true;
			stopped = false;
		}
    	
        if ( !subscribed ) {
        	subscribed = true;
        	// The keyframe is requested right after subscribing, since the decoder cannot output
        	// anything before it receives one.
        	provider.Subscribe(this, stream_id);
	        Logging.d(TAG, "begin to get data from camera stream=" + stream_id + " width=" + width + " orig_width=" + this.width + " ask keyframe later!");
            //ask for keyframe
            provider.requestKeyFrame(stream_id);
    	}
    }

	@Override
	public void changeCaptureFormat(int i, int i1, int i2) {}

	@Override
	public void stopCapture() throws InterruptedException {
    		myrelease();
    }

	@Override
	public boolean isScreencast() {
		return false;
    }

    public void force_usesoft(){
    	use_softdecoder = true;
    }

	@Override
	public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        if ( capturerObserver != null ) {
    			this.capturerObservers.add(capturerObserver);
        }

        return;
    }

    //release the subscription, the timer and the decoder
    private void myrelease() {
        // Setting stopped first makes OnH264Nal and tick return early while the teardown below
        // runs.
        stopped = true;

        if ( subscribed ) {
        	provider.Unsubscribe(this, stream_id);
        	subscribed = false;
        	byte [] nal = null;
            while( ( nal = nal_queue.poll() ) != null ) { }
	    }

		if (scheduled) {
			timer.cancel();
			if (tickTask != null) {
				tickTask.cancel();
				tickTask = null;
			}

			timer = null;
		    scheduled = false;
		}

        //then the mediacodec decoder
        if ( decoder_initialized == true ) {
        	decoder_initialized = false;
			if( use_softdecoder ){

				//wait for a running decode to finish
				// The wait goes on, 1 ms at a time, until the decode in progress is done, so the
				// native decoder is never released under it.
				while (decoding) {
					try {
						TimeUnit.NANOSECONDS.sleep(1000000);
					} catch (InterruptedException ex) {
					}
				}

				sdecoder.Release(nativedecoder, decodercallback);
				nativedecoder = 0;
		    	decodercallback = 0;
			    sdecoder = null;
			}else{
				decoder.release();
		        decoder = null;
	        }
		}
    }

    //resolution change notification
    @Override
    public void change_resolution( int width, int height ) {
    	if ( this.width != width || this.height != height ) {
    		this.width = width;
    		this.height = height;
    		// Only the stored size changes here; a running decoder keeps its settings until it is
    		// next re-initialized.
    		need_reinit = false;
            //the decoder is not reset on resolution changes,
            //as that would cause video flash for user
            
            Logging.d(TAG, "hardware decoder resolution changed to width=" + this.width);
    	}
    }

    public void addCaptureObserver(CapturerObserver observer) {
        if ( observer != null ){
            capturerObservers.add(observer);
        }

        return;
    }

    public void deleteCaptureObserver(CapturerObserver observer) {
        if ( observer!= null ) {
            capturerObservers.remove(observer);
        }

        return;
    }

    @Override
    public void dispose() {
    		myrelease();
        return;
    }

	@Override
	public void onDecodedFrame(VideoFrame frame, Integer decodeTimeMs, Integer qp) {
        
		// frameDeliveried is false while observers are being called, so a frame that arrives
		// during delivery is dropped instead of being delivered re-entrantly.
		if ( frame != null  && frameDeliveried ) {
           if ( frame_decoded++ % 100 == 0) {
               // The fps estimate is 100 frames over the elapsed milliseconds, for example 100000
               // / 4000 = 25. The first log uses the time recorded at startCapture.
               Logging.d(TAG, "Hardware decoder 100 video frames decoded=" + frame_decoded + " fps=" + (100000 / (System.currentTimeMillis() - decoded_time)) + " width=" + width);
               decoded_time = System.currentTimeMillis();
               //it is wrong ,just readjust
               if( provider.getWidth(stream_id) != width || provider.getHeight(stream_id) != height ){
               	   Logging.w(TAG,"something is wrong with width and height, re-configure it!");
               	   width = provider.getWidth(stream_id);
               	   height = provider.getHeight(stream_id);
               }
               
           }
            frameDeliveried = false;
            int i = 0;
            
            for( i  = 0; i < capturerObservers.size(); i++ ) {
                capturerObservers.get(i).onFrameCaptured(frame);
           }
           
           frameDeliveried = true;
       }
       else
         	Logging.w(TAG, "last frame is not deliveried, drop this...");
       
       return ;
	}
    
	@Override
	@CalledByNative
    public void onDecodedFrame(VideoFrame frame) {
        onDecodedFrame(frame,null,0);
    }
}
