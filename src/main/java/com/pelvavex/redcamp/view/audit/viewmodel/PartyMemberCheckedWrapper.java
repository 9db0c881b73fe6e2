package com.pelvavex.redcamp.view.audit.viewmodel;

import com.pelvavex.redcamp.model.data.PartyMemberCheckEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\"\n\u0002\u0010\t\n\u0002\b#\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001a\u0010\u000b\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0011\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\b\"\u0004\b\u0013\u0010\nR\u001a\u0010\u0014\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\b\"\u0004\b\u0016\u0010\nR\u001a\u0010\u0017\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\b\"\u0004\b\u0019\u0010\nR\u001a\u0010\u001a\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001b\u0010\b\"\u0004\b\u001c\u0010\nR\u001a\u0010\u001d\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\b\"\u0004\b\u001f\u0010\nR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b \u0010!R\u001a\u0010\"\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b#\u0010\b\"\u0004\b$\u0010\nR\u001a\u0010%\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b&\u0010\b\"\u0004\b'\u0010\nR\u001a\u0010(\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010\b\"\u0004\b*\u0010\nR\u001a\u0010+\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b,\u0010\b\"\u0004\b-\u0010\nR\u001a\u0010.\u001a\u00020/X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b0\u00101\"\u0004\b2\u00103R\u001a\u00104\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b5\u0010\b\"\u0004\b6\u0010\nR\u001a\u00107\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b8\u0010\b\"\u0004\b9\u0010\nR\u001a\u0010:\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b;\u0010\b\"\u0004\b<\u0010\nR\u001a\u0010=\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b>\u0010\u000e\"\u0004\b?\u0010\u0010R\u001a\u0010@\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bA\u0010\b\"\u0004\bB\u0010\nR\u001a\u0010C\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bD\u0010\b\"\u0004\bE\u0010\nR\u001a\u0010F\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bG\u0010\u000e\"\u0004\bH\u0010\u0010R\u001a\u0010I\u001a\u00020/X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bJ\u00101\"\u0004\bK\u00103R\u001a\u0010L\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bM\u0010\b\"\u0004\bN\u0010\nR\u001a\u0010O\u001a\u00020/X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bP\u00101\"\u0004\bQ\u00103\u00a8\u0006R", d2 = {"Lcom/pelvavex/redcamp/view/audit/viewmodel/PartyMemberCheckedWrapper;", "Ljava/io/Serializable;", "entity", "Lcom/pelvavex/redcamp/model/data/PartyMemberCheckEntity$Record;", "(Lcom/pelvavex/redcamp/model/data/PartyMemberCheckEntity$Record;)V", "account", "", "getAccount", "()Ljava/lang/String;", "setAccount", "(Ljava/lang/String;)V", "administrativeLevel", "", "getAdministrativeLevel", "()I", "setAdministrativeLevel", "(I)V", "administrativeLevelName", "getAdministrativeLevelName", "setAdministrativeLevelName", "avatar", "getAvatar", "setAvatar", "birthday", "getBirthday", "setBirthday", "checkStatusResultStr", "getCheckStatusResultStr", "setCheckStatusResultStr", "createTime", "getCreateTime", "setCreateTime", "getEntity", "()Lcom/pelvavex/redcamp/model/data/PartyMemberCheckEntity$Record;", "mobile", "getMobile", "setMobile", "name", "getName", "setName", "nation", "getNation", "setNation", "nationName", "getNationName", "setNationName", "orgId", "", "getOrgId", "()J", "setOrgId", "(J)V", "orgName", "getOrgName", "setOrgName", "partyTime", "getPartyTime", "setPartyTime", "password", "getPassword", "setPassword", "politicalStatus", "getPoliticalStatus", "setPoliticalStatus", "politicalStatusName", "getPoliticalStatusName", "setPoliticalStatusName", "sex", "getSex", "setSex", "state", "getState", "setState", "stationId", "getStationId", "setStationId", "stationName", "getStationName", "setStationName", "userId", "getUserId", "setUserId", "app_release"}, k = 1, mv = {1, 1, 15})
public final class PartyMemberCheckedWrapper implements Serializable {
    @NotNull
    public final PartyMemberCheckEntity.Record entity;
    @NotNull
    public String account;
    public int administrativeLevel;
    @NotNull
    public String administrativeLevelName;
    @NotNull
    public String avatar;
    @NotNull
    public String birthday;
    @NotNull
    public String checkStatusResultStr;
    @NotNull
    public String createTime;
    @NotNull
    public String mobile;
    @NotNull
    public String name;
    @NotNull
    public String nation;
    @NotNull
    public String nationName;
    public long orgId;
    @NotNull
    public String orgName;
    @NotNull
    public String partyTime;
    @NotNull
    public String password;
    public int politicalStatus;
    @NotNull
    public String politicalStatusName;
    @NotNull
    public String sex;
    public int state;
    public long stationId;
    @NotNull
    public String stationName;
    public long userId;

    @NotNull
    public final String getAccount() {
        return this.account;
    }

    public final void setAccount(@NotNull String account) {
        Intrinsics.checkParameterIsNotNull(account, "<set-?>");
        this.account = account;
    }

    public final int getAdministrativeLevel() {
        return this.administrativeLevel;
    }

    public final void setAdministrativeLevel(int administrativeLevel) {
        this.administrativeLevel = administrativeLevel;
    }

    @NotNull
    public final String getAdministrativeLevelName() {
        return this.administrativeLevelName;
    }

    public final void setAdministrativeLevelName(@NotNull String administrativeLevelName) {
        Intrinsics.checkParameterIsNotNull(administrativeLevelName, "<set-?>");
        this.administrativeLevelName = administrativeLevelName;
    }

    @NotNull
    public final String getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(@NotNull String avatar) {
        Intrinsics.checkParameterIsNotNull(avatar, "<set-?>");
        this.avatar = avatar;
    }

    @NotNull
    public final String getBirthday() {
        return this.birthday;
    }

    public final void setBirthday(@NotNull String birthday) {
        Intrinsics.checkParameterIsNotNull(birthday, "<set-?>");
        this.birthday = birthday;
    }

    @NotNull
    public final String getCheckStatusResultStr() {
        return this.checkStatusResultStr;
    }

    public final void setCheckStatusResultStr(@NotNull String checkStatusResultStr) {
        Intrinsics.checkParameterIsNotNull(checkStatusResultStr, "<set-?>");
        this.checkStatusResultStr = checkStatusResultStr;
    }

    @NotNull
    public final String getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(@NotNull String createTime) {
        Intrinsics.checkParameterIsNotNull(createTime, "<set-?>");
        this.createTime = createTime;
    }

    @NotNull
    public final PartyMemberCheckEntity.Record getEntity() {
        return this.entity;
    }

    @NotNull
    public final String getMobile() {
        return this.mobile;
    }

    public final void setMobile(@NotNull String mobile) {
        Intrinsics.checkParameterIsNotNull(mobile, "<set-?>");
        this.mobile = mobile;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    @NotNull
    public final String getNation() {
        return this.nation;
    }

    public final void setNation(@NotNull String nation) {
        Intrinsics.checkParameterIsNotNull(nation, "<set-?>");
        this.nation = nation;
    }

    @NotNull
    public final String getNationName() {
        return this.nationName;
    }

    public final void setNationName(@NotNull String nationName) {
        Intrinsics.checkParameterIsNotNull(nationName, "<set-?>");
        this.nationName = nationName;
    }

    public final long getOrgId() {
        return this.orgId;
    }

    public final void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    @NotNull
    public final String getOrgName() {
        return this.orgName;
    }

    public final void setOrgName(@NotNull String orgName) {
        Intrinsics.checkParameterIsNotNull(orgName, "<set-?>");
        this.orgName = orgName;
    }

    @NotNull
    public final String getPartyTime() {
        return this.partyTime;
    }

    public final void setPartyTime(@NotNull String partyTime) {
        Intrinsics.checkParameterIsNotNull(partyTime, "<set-?>");
        this.partyTime = partyTime;
    }

    @NotNull
    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(@NotNull String password) {
        Intrinsics.checkParameterIsNotNull(password, "<set-?>");
        this.password = password;
    }

    public final int getPoliticalStatus() {
        return this.politicalStatus;
    }

    public final void setPoliticalStatus(int politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    @NotNull
    public final String getPoliticalStatusName() {
        return this.politicalStatusName;
    }

    public final void setPoliticalStatusName(@NotNull String politicalStatusName) {
        Intrinsics.checkParameterIsNotNull(politicalStatusName, "<set-?>");
        this.politicalStatusName = politicalStatusName;
    }

    @NotNull
    public final String getSex() {
        return this.sex;
    }

    public final void setSex(@NotNull String sex) {
        Intrinsics.checkParameterIsNotNull(sex, "<set-?>");
        this.sex = sex;
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final long getStationId() {
        return this.stationId;
    }

    public final void setStationId(long stationId) {
        this.stationId = stationId;
    }

    @NotNull
    public final String getStationName() {
        return this.stationName;
    }

    public final void setStationName(@NotNull String stationName) {
        Intrinsics.checkParameterIsNotNull(stationName, "<set-?>");
        this.stationName = stationName;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public PartyMemberCheckedWrapper(@NotNull PartyMemberCheckEntity.Record entity) {
        super();
        Intrinsics.checkParameterIsNotNull(entity, "entity");
        
        this.entity = entity;
        this.account = this.entity.getAccount();
        this.administrativeLevel = this.entity.getAdministrativeLevel();
        this.administrativeLevelName = this.entity.getAdministrativeLevelName();
        this.avatar = this.entity.getAvatar();
        this.birthday = this.entity.getBirthday();
        this.createTime = this.entity.getCreateTime();
        this.mobile = this.entity.getMobile();
        this.name = this.entity.getName();
        this.nation = this.entity.getNation();
        this.nationName = this.entity.getNationName();
        this.orgId = this.entity.getOrgId();
        this.orgName = this.entity.getOrgName();
        this.partyTime = this.entity.getPartyTime();
        this.password = this.entity.getPassword();
        this.politicalStatus = this.entity.getPoliticalStatus();
        this.politicalStatusName = this.entity.getPoliticalStatusName();
        this.sex = this.entity.getSex();
        this.state = this.entity.getState();
        this.stationId = this.entity.getStationId();
        this.stationName = this.entity.getStationName();
        this.userId = this.entity.getUserId();
        // state 2 means the check was approved, anything else counts as rejected
        this.checkStatusResultStr = this.state != 2?"已拒绝":"已通过";
    }
}
