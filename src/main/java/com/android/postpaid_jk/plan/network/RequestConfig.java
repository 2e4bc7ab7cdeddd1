/*
 * Enumerates four request kinds, each fixing the two IRequestConfig flags in its own constant
 * body; every constant reports isStub as false and isSuccess as true, so callers get the same
 * answers whichever kind they hold.
 */
package com.android.postpaid_jk.plan.network;

public enum RequestConfig implements IRequestConfig {

    RECOM_PLANS {
        @Override
        public boolean isStub() {
            return false;
        }

        @Override
        public boolean isSuccess() {
            return true;
        }
    },

    BOOSTERS {
        @Override
        public boolean isStub() {
            return false;
        }

        @Override
        public boolean isSuccess() {
            return true;
        }
    },

    FREEBIES {
        @Override
        public boolean isStub() {
            return false;
        }

        @Override
        public boolean isSuccess() {
            return true;
        }
    },

    CONVENTIAL_PLANS {
        @Override
        public boolean isStub() {
            return false;
        }

        @Override
        public boolean isSuccess() {
            return true;
        }
    };

    /**
     * Each constant must override both abstract methods, so a new constant without its own body
     * fails to compile.
     */
    public abstract boolean isStub();

    public abstract boolean isSuccess();
}
