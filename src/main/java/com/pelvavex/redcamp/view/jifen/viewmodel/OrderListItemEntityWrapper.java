package com.pelvavex.redcamp.view.jifen.viewmodel;

import com.pelvavex.redcamp.model.data.OrderListItemEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\r\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0010\t\n\u0002\b\u0013\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\t\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0011\u0010\r\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\bR\u0011\u0010\u000f\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\bR\u0011\u0010\u0011\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\bR\u0011\u0010\u0013\u001a\u00020\u0014\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0016R\u0011\u0010\u0017\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\bR\u0011\u0010\u0019\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\bR\u0011\u0010\u001b\u001a\u00020\u001c\u00a2\u0006\b\n\0\u001a\u0004\b\u001d\u0010\u001eR\u0011\u0010\u001f\u001a\u00020\u001c\u00a2\u0006\b\n\0\u001a\u0004\b \u0010\u001eR\u0011\u0010!\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\"\u0010\bR\u0011\u0010#\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b$\u0010\bR\u0011\u0010%\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b&\u0010\bR\u0011\u0010'\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b(\u0010\bR\u0011\u0010)\u001a\u00020\u0014\u00a2\u0006\b\n\0\u001a\u0004\b*\u0010\u0016R\u0011\u0010+\u001a\u00020\u001c\u00a2\u0006\b\n\0\u001a\u0004\b,\u0010\u001eR\u0011\u0010-\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b.\u0010\b\u00a8\u0006/"},
        d2 = {"Lcom/pelvavex/redcamp/view/jifen/viewmodel/OrderListItemEntityWrapper;", "", "entity", "Lcom/pelvavex/redcamp/model/data/OrderListItemEntity;", "(Lcom/pelvavex/redcamp/model/data/OrderListItemEntity;)V", "changeTime", "", "getChangeTime", "()Ljava/lang/String;", "createTime", "getCreateTime", "getEntity", "()Lcom/pelvavex/redcamp/model/data/OrderListItemEntity;", "expressName", "getExpressName", "expressNo", "getExpressNo", "fileName", "getFileName", "fileType", "", "getFileType", "()I", "fileTypeStr", "getFileTypeStr", "fileUrl", "getFileUrl", "goodsId", "", "getGoodsId", "()J", "id", "getId", "imgUrl", "getImgUrl", "money", "getMoney", "name", "getName", "remark", "getRemark", "type", "getType", "userId", "getUserId", "wuliu", "getWuliu", "app_release"}
)
public final class OrderListItemEntityWrapper {
    public final long id;
    public final long goodsId;
    @NotNull
    public final String imgUrl;
    @NotNull
    public final String name;
    public final int type;
    public final long userId;
    @NotNull
    public final String expressName;
    @NotNull
    public final String expressNo;
    public final int fileType;
    @NotNull
    public final String fileName;
    @NotNull
    public final String fileUrl;
    @NotNull
    public final String remark;
    @NotNull
    public final String createTime;
    @NotNull
    public final String money;
    @NotNull
    public final String fileTypeStr;
    @NotNull
    public final String wuliu;
    @NotNull
    public final String changeTime;
    @NotNull
    public final OrderListItemEntity entity;

    public OrderListItemEntityWrapper(@NotNull OrderListItemEntity entity) {
        Intrinsics.checkParameterIsNotNull(entity, "entity");
        this.entity = entity;
        this.id = this.entity.getId();
        this.goodsId = this.entity.getGoodsId();
        this.imgUrl = this.entity.getImgUrl();
        this.name = this.entity.getName();
        this.type = this.entity.getType();
        this.userId = this.entity.getUserId();
        this.expressName = this.entity.getExpressName();
        this.expressNo = this.entity.getExpressNo();
        this.fileType = this.entity.getFileType();
        this.fileName = this.entity.getFileName();
        this.fileUrl = this.entity.getFileUrl();
        this.remark = this.entity.getRemark();
        this.createTime = this.entity.getCreateTime();
        this.money = this.entity.getMoney();
        String text;
        if (this.type != 1) {
            text = "实物产品";
        } else {
            text = "虚拟产品";
        }

        this.fileTypeStr = text;
        // Shipping info is shown only once both courier and tracking number are known
        text = this.type == 1 ? "已兑换" : (this.type == 2 ? (this.expressName != null && this.expressName.length() != 0 && this.expressNo != null && this.expressNo.length() != 0 ? "物流：" + this.expressName + ' ' + this.expressNo : "兑换中") : "兑换中");
        this.wuliu = text;
        this.changeTime = "兑换时间：" + this.createTime;
    }

    @NotNull
    public final OrderListItemEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final String getChangeTime() {
        return this.changeTime;
    }

    @NotNull
    public final String getCreateTime() {
        return this.createTime;
    }

    @NotNull
    public final String getExpressName() {
        return this.expressName;
    }

    @NotNull
    public final String getExpressNo() {
        return this.expressNo;
    }

    @NotNull
    public final String getFileName() {
        return this.fileName;
    }

    public final int getFileType() {
        return this.fileType;
    }

    @NotNull
    public final String getFileTypeStr() {
        return this.fileTypeStr;
    }

    @NotNull
    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final long getGoodsId() {
        return this.goodsId;
    }

    public final long getId() {
        return this.id;
    }

    @NotNull
    public final String getImgUrl() {
        return this.imgUrl;
    }

    @NotNull
    public final String getMoney() {
        return this.money;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getRemark() {
        return this.remark;
    }

    public final int getType() {
        return this.type;
    }

    public final long getUserId() {
        return this.userId;
    }

    @NotNull
    public final String getWuliu() {
        return this.wuliu;
    }
}
