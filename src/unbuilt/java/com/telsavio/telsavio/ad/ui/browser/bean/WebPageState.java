/*
 * Holds the state of one web page: plain url, title, Message and page-config fields, plus three
 * EnGrantedDaughters holders for progress, url and title, each with a getter and a setter.
 */
package com.telsavio.telsavio.ad.ui.browser.bean;

import android.os.Message;

import androidx.lifecycle.EnGrantedDaughters;

public class WebPageState {
    public void setUrlData(EnGrantedDaughters<String> urlData) {
        this.urlData = urlData;
    }

    public Message getMessage() {
        return message;
    }

    public void setTitleData(EnGrantedDaughters<String> titleData) {
        this.titleData = titleData;
    }

    public String getUrl() {
        return url;
    }

    /**
     * These plain strings are kept apart from urlData and titleData. Setting one never updates the
     * other, so callers must keep the two in step themselves.
     */
    private String url = null;
    private String title = null;

    public String getTitle() {
        return title;
    }

    public void setPageConfig(GramsTransitFeedback pageConfig) {
        this.pageConfig = pageConfig;
    }

    private GramsTransitFeedback pageConfig = null;

    public GramsTransitFeedback getPageConfig() {
        return pageConfig;
    }

    private Message message = null;
    /**
     * The holders start out non-null. A setter swaps in a new instance, and anyone who got the old
     * one through its getter keeps that old instance.
     */
    private EnGrantedDaughters<Integer> progress = new EnGrantedDaughters<>();
    private EnGrantedDaughters<String> urlData = new EnGrantedDaughters<>();

    public EnGrantedDaughters<Integer> getProgress() {
        return progress;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setProgress(EnGrantedDaughters<Integer> progress) {
        this.progress = progress;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public EnGrantedDaughters<String> getUrlData() {
        return urlData;
    }

    private EnGrantedDaughters<String> titleData = new EnGrantedDaughters<>();

    public EnGrantedDaughters<String> getTitleData() {
        return titleData;
    }
}
