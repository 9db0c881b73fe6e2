/*
 * Binds one received chat message into the item_chat_accept layout: sender name, header image, an
 * optional time label, and one content view picked by getFileType (text, image or file). Every
 * click and long-click handler reads the position from itemView's tag at click time and forwards
 * it to the ChatAdapter.onItemClickListener given to the constructor. So the adapter must tag each
 * item with an Integer before the user can tap it. Holders are recycled, so each content branch
 * resets the visibility of the other content views.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanoto.base.util.CommonUtils;
import com.pelvavex.live.im.util.ZGLUtils;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.util.DateUtils;
import com.pelvavex.live.imkit.util.KitConstants;
import com.pelvavex.live.imkit.view.CircleImageView;
import com.pelvavex.live.imkit.view.OIMFileLoadingView;
import com.pelvavex.live.imkit.view.RoundImageView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatAcceptViewHolder extends BaseViewHolder<MessageInfo> {

    public TextView chatItemDate;//消息时间
    public CircleImageView chatItemHeader;//头像
    public TextView toName;
    public TextView chatItemContentText;//内容-文字
    public RoundImageView chatItemContentImage;//内容-图片
    public LinearLayout chatItemFile;//内容-文件-线性布局(包括image(文件后缀名)Text(文件名)Text(文件大小))
    public OIMFileLoadingView chatItemPercent;//文件下载百分比
    public TextView chatItemFileSize;//文件大小
    public TextView chatItemFileTitle;//文件名称
    public ImageView chatItemFileType;//文件类型
    public Context mContext;
    public LinearLayout chatItemLayoutContent;//文本,图片,文件布局

    /**
     * Read by the handlers only when a click happens, so it may be assigned after they are
     * registered.
     */
    public ChatAdapter.onItemClickListener onItemClickListener;

    public ChatAcceptViewHolder(ViewGroup viewGroup, ChatAdapter.onItemClickListener onItemClickListener) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_accept, viewGroup, false));
        // The views must be looked up before setItemLongClick, which puts listeners on
        // chatItemContentText and chatItemLayoutContent; in the other order those calls would
        // throw NullPointerException.
        findViewByIds(this.itemView);
        setItemLongClick();
        setItemClick();
        mContext = viewGroup.getContext();
        this.onItemClickListener = onItemClickListener;
    }

    private void findViewByIds(View v) {
        chatItemDate = v.findViewById(R.id.chat_item_date);
        chatItemHeader = v.findViewById(R.id.chat_item_header);
        chatItemContentText = v.findViewById(R.id.chat_item_content_text);
        chatItemContentImage = v.findViewById(R.id.chat_item_content_image);
        chatItemLayoutContent = v.findViewById(R.id.chat_item_layout_content);
        toName = v.findViewById(R.id.chat_name_to);
        chatItemFile = v.findViewById(R.id.chat_item_content_file);
        chatItemPercent = v.findViewById(R.id.chat_item_file_percent);
        chatItemFileSize = v.findViewById(R.id.chat_item_content_file_size);
        chatItemFileTitle = v.findViewById(R.id.chat_item_content_file_title);
        chatItemFileType = v.findViewById(R.id.chat_item_content_file_type);
    }

    private void setLayoutParam(Bitmap bitmap, ImageView imageView) {
        // maxLength is 120dp in pixels, while minLength below is a raw pixel count. At density 2,
        // maxLength is 240 and minLength stays 100.
        float maxLength = CommonUtils.dp2px(mContext, 120.0F);
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float minLength = 100;
        if (maxLength > 0) {
            // Both sides must exceed maxLength to keep the bitmap's own size; if only one side is
            // larger, the image is scaled in the else branch. With maxLength 240, a 300x400 bitmap
            // is shown at 300x400.
            if (bitmapWidth > maxLength && bitmapHeight > maxLength) {
                //超过最大尺寸按照原图显示
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = (int) bitmapHeight;
                layoutParams.width = (int) bitmapWidth;
                imageView.setLayoutParams(layoutParams);
            } else {
                //小于最小尺寸按照最小尺寸最大边全显示剪切边
                float bitmapScale = bitmapWidth / bitmapHeight;
                int height, width;
                // The longer side is set to maxLength and the shorter side follows the aspect
                // ratio, but never drops below minLength. A 400x100 bitmap has scale 4, so it gets
                // width 240 and height 60, and the height is raised to 100. A 50x200 bitmap has
                // scale 0.25, so it gets height 240 and width 60, and the width is raised to 100.
                if (bitmapScale > 1) {
                    //横图
                    width = (int) maxLength;
                    height = (int) (maxLength / bitmapScale);
                    if (height < minLength) {
                        height = (int) minLength;
                    }
                } else {
                    //竖图
                    height = (int) maxLength;
                    width = (int) (maxLength * bitmapScale);
                    if (width < minLength) {
                        width = (int) minLength;
                    }
                }
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = width;
                imageView.setLayoutParams(layoutParams);
            }
        }
    }

    public void setItemLongClick() {
        // Both long-click handlers return true, which consumes the press so no ordinary click
        // follows it. The tag must be a non-null Integer, or the unboxing cast throws.
        chatItemContentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (int) itemView.getTag();
                onItemClickListener.onLongClickText(v, position);
                return true;
            }
        });
        chatItemLayoutContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (int) itemView.getTag();
                onItemClickListener.onLongClickItem(v, position);
                return true;
            }
        });
    }

    public void setItemClick() {

    }

    @Override
    public void setData(MessageInfo data, int pos, List<MessageInfo> list) {
        // Every view state is set on each bind, because a recycled holder still shows the previous
        // message until overwritten.
        toName.setText(data.getToName());
        if (null == data.getTime()) {
            chatItemDate.setVisibility(View.GONE);
        } else {
            // getTime must hold a decimal number of milliseconds; any other text throws
            // NumberFormatException.
            String time = DateUtils.formatTime(Long.parseLong(data.getTime()));
            chatItemDate.setText(time);
            // The last entry has no neighbour to compare with, so its time shows only when it has
            // content or a non-empty thumbnail URL.
            if (pos == list.size() - 1) {
                if (null != data.getContent() || !TextUtils.isEmpty(data.getThumbUrl())) {
                    chatItemDate.setVisibility(View.VISIBLE);
                } else {
                    chatItemDate.setVisibility(View.GONE);
                }
            } else {
                // The item at pos + 1 is treated as the earlier message, so the list runs newest
                // first; the time shows when the earlier item has no time or isShowChatTime
                // reports the two times apart by the 180 threshold.
                int beforePos = pos + 1;
                // This can only fail when pos is at or past the list end, and in that case the
                // time is hidden.
                if (beforePos < list.size()) {
                    MessageInfo beforeInfo = list.get(beforePos);
                    long timeNow = Long.parseLong(data.getTime());
                    if (null == beforeInfo.getTime()
                            || DateUtils.isShowChatTime(timeNow, Long.parseLong(beforeInfo.getTime()), 180)) {
                        chatItemDate.setVisibility(View.VISIBLE);
                    } else {
                        chatItemDate.setVisibility(View.GONE);
                    }
                } else {
                    chatItemDate.setVisibility(View.GONE);
                }
            }
        }
        // The placeholder is shown until the header URL loads, or in its place if the load does
        // not succeed.
        Glide.with(mContext)
                .load(data.getHeader())
                .placeholder(R.mipmap.ic_teacher)
                .into(chatItemHeader);

        // A new listener replaces the previous one on every bind. Because the position is read
        // from the tag at click time, a recycled holder reports its current position.
        chatItemHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) itemView.getTag();
                onItemClickListener.onHeaderClick(position);
            }
        });

        // The switch needs a non-null type, since switching on a null String throws
        // NullPointerException. Types other than the three cases hide the content layout, text and
        // image views.
        String type = data.getFileType();
        switch (type) {
            case "text":
                // Showing text hides the image and file views, which may still be visible from an
                // earlier bind of this holder.
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemContentText.setText(data.getContent());
                chatItemContentImage.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemFile.setVisibility(View.GONE);
                //匹配字符串中的url并且转化为超链接
                Pattern pattern = Pattern.compile(KitConstants.URL_REGEX);
                Linkify.addLinks(chatItemContentText, pattern, "", null, new Linkify.TransformFilter() {
                    public String transformUrl(final Matcher match, String url) {
                        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://") ? url : "http://" + url;
                    }
                });
                break;
            case "image":
                chatItemContentText.setVisibility(View.GONE);
                chatItemFile.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemContentImage.setVisibility(View.VISIBLE);
                // The thumbnail is decoded at 120x160dp rather than at full size. dontAnimate
                // turns off Glide's transition, so a recycled view does not fade between images.
                Glide.with(itemView.getContext()).load(data.getThumbUrl())
                        .override(CommonUtils.dp2px(mContext, 120.0F), CommonUtils.dp2px(mContext, 160.0F))
                        .dontAnimate()
                        .into(chatItemContentImage);
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) itemView.getTag();
                        onItemClickListener.onImageClick(chatItemContentImage, position);
                    }
                });

                break;
            case "file":
                chatItemContentText.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemFile.setVisibility(View.VISIBLE);
                chatItemFileTitle.setText(data.getName());
                // The raw size from getSize is turned into readable text by
                // ZGLUtils.getFormattedSize.
                chatItemFileSize.setText(ZGLUtils.getFormattedSize(data.getSize()));
                // The icon comes from the message itself, via getFileTypeResId.
                chatItemFileType.setImageResource(data.getFileTypeResId());
                chatItemFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) itemView.getTag();
                        onItemClickListener.onFileClick(chatItemFile, position);
                    }
                });
                // States 6 and 7 show the stored download percent, for example 40 when 7 arrives
                // with 40. State 8 forces 100 and state 9 forces 0. Any other value hides the
                // progress view.
                int state = data.getFileDownloadState();
                switch (state) {
                    case 6:
                        //正在下载
                        chatItemPercent.setVisibility(View.VISIBLE);
                        chatItemPercent.setPercent(data.getFileDownloadPercent());
                        break;
                    case 7:
                        //下载失败
                        chatItemPercent.setVisibility(View.VISIBLE);
                        chatItemPercent.setPercent(data.getFileDownloadPercent());
                        break;
                    case 8:
                        //下载成功
                        chatItemPercent.setVisibility(View.VISIBLE);
                        chatItemPercent.setPercent(100);
                        break;
                    case 9:
                        //未下载
                        chatItemPercent.setVisibility(View.VISIBLE);
                        chatItemPercent.setPercent(0);
                        break;
                    default:
                        chatItemPercent.setVisibility(View.GONE);
                        break;
                }
                break;
            default:
                // Unknown types show no content body, only the name, header and time set above.
                chatItemLayoutContent.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                break;
        }
    }
}
