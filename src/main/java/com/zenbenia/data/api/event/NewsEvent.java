/*
 * Immutable news event built through Builder. The action is required up front; srvChain defaults
 * to false and srvErrorCode to 0. buildEvent copies the builder's current values, so one builder
 * can produce several events. new Builder(3).setSrvErrorCode(5).buildEvent() gives action 3,
 * srvChain false and code 5.
 */
package com.zenbenia.data.api.event;

/**
 * 资讯事件，经 EventBus 发出
 */
public class NewsEvent {
    private final int action;
    private final boolean srvChain;
    private final int srvErrorCode;

    private NewsEvent(Builder builder) {
        action = builder.action;
        srvChain = builder.srvChain;
        srvErrorCode = builder.srvErrorCode;
    }

    public int getAction() {
        return action;
    }

    public boolean isSrvChain() {
        return srvChain;
    }

    public int getSrvErrorCode() {
        return srvErrorCode;
    }

    public static class Builder {
        private final int action;
        private boolean srvChain;
        private int srvErrorCode;

        public Builder(int action) {
            this.action = action;
        }

        public Builder setSrvChain(boolean srvChain) {
            this.srvChain = srvChain;
            return this;
        }

        public Builder setSrvErrorCode(int srvErrorCode) {
            this.srvErrorCode = srvErrorCode;
            return this;
        }

        public NewsEvent buildEvent() {
            return new NewsEvent(this);
        }
    }
}
