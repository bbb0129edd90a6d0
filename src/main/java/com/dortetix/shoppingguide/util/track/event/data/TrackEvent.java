package com.dortetix.shoppingguide.util.track.event.data;

public class TrackEvent {

    private String eventType;
    private String buttonName;
    private String pageName;
    private String clickType;
    private String extraInfo = "";

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getClickType() {
        return clickType;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
