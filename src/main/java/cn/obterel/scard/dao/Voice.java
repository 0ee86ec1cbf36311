/*
 * Plain entity for one row of the VOICE table. VoiceDao builds it from a cursor, or callers create
 * it, and VoiceDao.bindValues writes it back. Each field maps to one column in the order of
 * VoiceDao.Properties. id is the only nullable key and is filled in after insert.
 */
package cn.obterel.scard.dao;

/**
 * Entity mapped to table "VOICE" (greenDAO 2.1 entity form).
 */
public class Voice {

    /**
     * Null until the row is inserted; VoiceDao.updateKeyAfterInsert then sets it to the SQLite row
     * id.
     */
    private Long id;
    /**
     * Stored in MSG_ID, which is NOT NULL and UNIQUE, so the table holds at most one row per
     * msgId.
     */
    private long msgId;
    private String deviceId;
    private String from;
    private String content;
    /**
     * Stored as INTEGER NOT NULL. Primitive fields always bind a value, 0 when never set.
     */
    private long time;
    private int duration;
    private String role;
    private String nickname;
    private String headimgurl;
    /**
     * isOwner and isFromDevice are ints stored as given, while newMsg below is a boolean stored as
     * 1 or 0.
     */
    private int isOwner;
    private int isFromDevice;
    private boolean newMsg;
    private long userId;

    /**
     * The argument order matches the column order, which VoiceDao.readEntity relies on when
     * building from a cursor.
     */
    public Voice(Long id, long msgId, String deviceId, String from, String content, long time, int duration, String role, String nickname, String headimgurl, int isOwner, int isFromDevice, boolean newMsg, long userId) {
        this.id = id;
        this.msgId = msgId;
        this.deviceId = deviceId;
        this.from = from;
        this.content = content;
        this.time = time;
        this.duration = duration;
        this.role = role;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
        this.isOwner = isOwner;
        this.isFromDevice = isFromDevice;
        this.newMsg = newMsg;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public int getIsFromDevice() {
        return isFromDevice;
    }

    public void setIsFromDevice(int isFromDevice) {
        this.isFromDevice = isFromDevice;
    }

    /**
     * Named getNewMsg rather than isNewMsg; VoiceDao calls it by this name.
     */
    public boolean getNewMsg() {
        return newMsg;
    }

    public void setNewMsg(boolean newMsg) {
        this.newMsg = newMsg;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
