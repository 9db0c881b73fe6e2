/*
 * Binds one outgoing private-chat message to a row inflated from item_chat_send_pm. The
 * constructor looks up the row's views, attaches long-press listeners and keeps the adapter's
 * click callback. setData then fills the date line, avatar, text or image body and send-state
 * icons from a MessageInfo and the message after it in the list. Long-press and image taps report
 * the row by reading the Integer tag on itemView when tapped, while the retry icon uses the
 * position captured at bind time.
 */
package com.pelvavex.live.imkit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanoto.base.util.CommonUtils;
import com.quanoto.base.util.EventBusCenter;
import com.quanoto.base.util.EventBusUtil;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.pm.OKPmConstants;
import com.pelvavex.live.imkit.util.ButtonUtils;
import com.pelvavex.live.imkit.util.DateUtils;
import com.pelvavex.live.imkit.util.KitConstants;
import com.pelvavex.live.imkit.view.CircleImageView;
import com.pelvavex.live.imkit.view.RoundImageView;
import com.pelvavex.live.imkit.view.emotion.EmojiSpanBuilder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PmChatSendViewHolder extends BaseViewHolder<MessageInfo> {
    /**
     * Taken from the parent in the constructor and used for Glide, resources and dp conversions.
     */
    public Context mContext;
    public PmChatAdapter.onItemClickListener onItemClickListener;
    public TextView chatItemDate;
    public CircleImageView chatItemHeader;
    public TextView chatItemContentText;
    public RoundImageView chatItemImage;
    public ImageView chatItemFail;
    public ProgressBar chatItemProgress;
    public LinearLayout chatItemLayoutContent;

    public PmChatSendViewHolder(ViewGroup parent,PmChatAdapter.onItemClickListener onItemClickListener) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent still supplies layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_send_pm,parent,false));
        // The views must be found first, because setItemLongClick attaches listeners to them and
        // would hit null fields otherwise.
        findViewByIds(itemView);
        // The callback field is assigned only after this call, which works because the listeners
        // read it when tapped, not when attached.
        setItemLongClick();
        this.mContext=parent.getContext();
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * 初始化view
     * @param view
     */
    private void findViewByIds(View view) {
        chatItemDate=view.findViewById(R.id.chat_item_date);
        chatItemHeader=view.findViewById(R.id.chat_item_header);
        chatItemContentText=view.findViewById(R.id.chat_item_content_text);
        chatItemFail=view.findViewById(R.id.chat_item_fail);
        chatItemProgress=view.findViewById(R.id.chat_item_progress);
        chatItemLayoutContent=view.findViewById(R.id.chat_item_layout_content);
        chatItemImage=view.findViewById(R.id.chat_item_content_image);
    }

    /**
     * 通过bitmap设置图片的缩放大小
     *
     * @param picBitmap 图片的bitmap
     * @param iv        imageView
     */
    private void setLayoutParam(Bitmap picBitmap, ImageView iv) {
        // The 120 dp box limits the longer side of the scaled image; both limits come from the
        // same value.
        float maxWidth = CommonUtils.dp2px(mContext,120);
        float maxHeight = CommonUtils.dp2px(mContext,120);
        float width = picBitmap.getWidth();
        float height = picBitmap.getHeight();
        float realWidth = width;
        float realHeight = height;

        // The size is left unchanged if dp2px yields zero or less.
        if ((maxWidth > 0)) {
            // When both sides exceed the box, the view takes the bitmap's raw pixel size without
            // scaling.
            if (width > maxWidth && height > maxHeight) {
                ViewGroup.LayoutParams params = iv.getLayoutParams();
                params.height = (int) height;
                params.width = (int) width;
                iv.setLayoutParams(params);
            } else {
                // Otherwise the longer side is set to the box size and the shorter one follows the
                // aspect ratio, but is never below 100 px. For example, with a 240 px box a
                // 300x150 bitmap has ratio 2, giving 240x120. A 60x200 bitmap has ratio 0.3,
                // giving height 240 and width 72, which is raised to 100.
                float scaleRatio = width / height;

                if (scaleRatio > 1) {
                    realWidth = maxWidth;
                    realHeight = (int) (maxWidth / scaleRatio);
                    realHeight = realHeight < 100 ? 100 : realHeight;
                } else {
                    realHeight = maxHeight;
                    realWidth = (int) (maxHeight * scaleRatio);
                    realWidth = realWidth < 100 ? 100 : realWidth;
                }
                ViewGroup.LayoutParams params = iv.getLayoutParams();
                params.height = (int) realHeight;
                params.width = (int) realWidth;
                iv.setLayoutParams(params);
            }
        }
    }

    /**
     * 文字及内容区域长按监听
     */
    public void setItemLongClick(){
        chatItemContentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // itemView's tag must hold an Integer position, or this cast fails when the row is
                // long-pressed.
                onItemClickListener.onLongClickText(v, (Integer) itemView.getTag());
                return true;
            }
        });
        chatItemLayoutContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickItem(v, (Integer) itemView.getTag());
                return true;
            }
        });
    }

    @Override
    public void setData(MessageInfo messageInfo, int position, List<MessageInfo> messageInfoList) {
        if (messageInfo == null) return;
        // 日期时间
        chatItemDate.setText(messageInfo.getTime() == null ? "" : messageInfo.getTime());
        if (messageInfo.getTime() == null) {
            chatItemDate.setVisibility(View.GONE);
        } else {
            // time must be a numeric string, because Long.parseLong throws NumberFormatException
            // for anything else.
            chatItemDate.setText(DateUtils.formatTime(Long.parseLong(messageInfo.getTime())));
            // The last message shows its time unless it has neither text content nor a big image
            // URL.
            if (position == (messageInfoList.size() - 1)) {
                if (messageInfo.getContent() == null && TextUtils.isEmpty(messageInfo.getBigImageUrl())) {
                    chatItemDate.setVisibility(View.GONE);
                } else {
                    chatItemDate.setVisibility(View.VISIBLE);
                }
            } else {
                // Other items compare their time with the next message and show it when the
                // next message has no time or DateUtils.isShowChatTime reports a gap for the 180
                // argument; the next item's time, when it has one, must also be numeric.
                if ((position + 1) < messageInfoList.size()) {
                    MessageInfo model = messageInfoList.get(position + 1);
                    long startTime = Long.parseLong(messageInfo.getTime());
                    if (model.getTime() == null || DateUtils.isShowChatTime(startTime, Long.parseLong(model.getTime()), 180)) {
                        chatItemDate.setVisibility(View.VISIBLE);
                    } else {
                        chatItemDate.setVisibility(View.GONE);
                    }
                } else {
                    chatItemDate.setVisibility(View.GONE);
                }
            }
        }
        // 加载头像
        Glide.with(mContext)
                .load(messageInfo.getHeader())
                .placeholder(R.mipmap.ic_teacher)
                .into(chatItemHeader);

        // This listener is replaced on every bind, so it always resends the message at the
        // position of the latest bind.
        chatItemFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick, keyed by the view id, drops rapid repeat taps so one tap
                // posts one resend event.
                if (ButtonUtils.isFastDoubleClick(v.getId())) return;
                MessageInfo messageInfo = messageInfoList.get(position);
                EventBusUtil.sendEvent(new EventBusCenter(OKPmConstants.EventCode.Code_Send_Msg, messageInfo));
            }
        });
        // fileType must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (messageInfo.getFileType()){
            case "text":
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                // The emoji spans are set first, so Linkify adds its URL spans on top of the
                // emoji-built text.
                chatItemContentText.setText(EmojiSpanBuilder.buildEmotionSpannable(mContext, messageInfo.getContent()));
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemImage.setVisibility(View.GONE);
                chatItemContentText.setTextColor( mContext.getResources().getColor(R.color.color_333333));
                //处理成超链接文字
                Pattern pattern2 = Pattern.compile(KitConstants.URL_REGEX);
                Linkify.addLinks(chatItemContentText, pattern2, "", null, new Linkify.TransformFilter() {
                    @Override
                    public String transformUrl(Matcher match, String url) {
                        if(!url.startsWith("http://")&&!url.startsWith("https://")&&!url.startsWith("ftp://")){
                            url="http://"+url;
                        }
                        return url;
                    }
                });

                break;
            case "image":
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemImage.setVisibility(View.VISIBLE);
                chatItemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the tag at tap time, so it follows the row
                        // after it is rebound.
                        onItemClickListener.onImageClick(chatItemImage,(Integer)itemView.getTag());
                    }
                });
                chatItemContentText.setVisibility(View.GONE);
                // The thumbnail, not the big image, is decoded at 120x160 dp, and dontAnimate
                // skips the fade when the view is reused.
                Glide.with(mContext)
                        .load(messageInfo.getThumbUrl())
                        .dontAnimate()
                        .override(CommonUtils.dp2px(mContext,120), CommonUtils.dp2px(mContext,160))
                        .into(chatItemImage);
                break;
            // Any other file type hides the whole content area.
            default:
                chatItemLayoutContent.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);
                break;
        }
        // 3 shows the progress spinner, 5 hides both icons and 4 shows the retry icon. Any other
        // value leaves both icons as the last bind of this recycled row set them.
        switch (messageInfo.getSendState()){
            case 3:
                chatItemProgress.setVisibility(View.VISIBLE);
                chatItemFail.setVisibility(View.GONE);
                break;
            case 5:
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.GONE);
                break;
            case 4:
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Unlike the Bitmap overload, this applies the given pixel sizes as they are, with no scaling
     * or minimum.
     */
    public void setLayoutParam(int width,int height,ImageView iv) {
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.height = (int) height;
        params.width = (int) width;
        iv.setLayoutParams(params);
    }
}
