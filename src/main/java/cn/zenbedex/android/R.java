package cn.zenbedex.android;

public final class R {
    private R(){ }

    public final static class drawable {
        private drawable() {
        }

        public final static int td_loading = 0x7f0704a0;
    }

    public final static class layout {
        private layout() {
        }

        public final static int td_simpledialog = 0x7f0c027b;
    }

    public final static class id {
        private id() {
        }

        public final static int img = 0x7f0902db;
    }

    public final static class style {
        private style() {
        }

        public final static int td_dialog_animation = 0x7f110339;
        public final static int td_dialog_style = 0x7f11033a;
    }

    public final static class anim {
        private anim() {
        }

        public final static int td_dialog_enter = 0x7f010052;
        public final static int td_dialog_exit = 0x7f010053;
    }
}
