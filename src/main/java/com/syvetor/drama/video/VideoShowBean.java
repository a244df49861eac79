/*
 * A Parcelable list entry holding one nested Parcelable AnswerVo per answer. Both classes write
 * their fields in a fixed order and read them back in that same order. Adding a field therefore
 * means changing the writer and the Parcel constructor together. isAlreadyAnswer derives the
 * answered state from the answers' selected flags rather than from a stored field.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 视频答题列表的一条：题目 id、类型（1 为视频题，2、3 为信息流广告）、播放地址、是否带广告与两个答案
 */
@Keep
public class VideoShowBean implements Parcelable {
    private int examId;
    private int type;
    private String playUrl;
    /**
     * Boxed, so it can be null as well as true or false. writeValue and readValue carry the null
     * across a parcel.
     */
    private Boolean hasAd;
    private List<AnswerVo> answerVos;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public Boolean getHasAd() {
        return hasAd;
    }

    public void setHasAd(Boolean hasAd) {
        this.hasAd = hasAd;
    }

    public List<AnswerVo> getAnswerVos() {
        return answerVos;
    }

    public void setAnswerVos(List<AnswerVo> answerVos) {
        this.answerVos = answerVos;
    }

    /** 已答：有答案被选中 */
    public boolean isAlreadyAnswer() {
        // A null list, or one where nothing is selected, counts as unanswered.
        if (answerVos != null) {
            for (AnswerVo answerVo : answerVos) {
                if (answerVo.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Keep
    public static class AnswerVo implements Parcelable {
        private boolean correct;
        private boolean selected;

        public boolean isCorrect() {
            return correct;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Has the same effect as setSelected(true); only setSelected(false) clears it.
         */
        public void markSelected() {
            selected = true;
        }

        public AnswerVo() {
        }

        protected AnswerVo(Parcel in) {
            // Reads the bytes in the order writeToParcel writes them, correct first and then
            // selected; any non-zero byte means true.
            correct = in.readByte() != 0;
            selected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (correct ? 1 : 0));
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AnswerVo> CREATOR = new Creator<AnswerVo>() {
            @Override
            public AnswerVo createFromParcel(Parcel in) {
                return new AnswerVo(in);
            }

            @Override
            public AnswerVo[] newArray(int size) {
                return new AnswerVo[size];
            }
        };
    }

    public VideoShowBean() {
    }

    protected VideoShowBean(Parcel in) {
        examId = in.readInt();
        type = in.readInt();
        playUrl = in.readString();
        // Returns null when a null was written.
        hasAd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // A list that writeTypedList wrote as null comes back as null here, not as an empty list.
        answerVos = in.createTypedArrayList(AnswerVo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly.
        dest.writeInt(examId);
        dest.writeInt(type);
        dest.writeString(playUrl);
        dest.writeValue(hasAd);
        dest.writeTypedList(answerVos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel in) {
            return new VideoShowBean(in);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };
}
