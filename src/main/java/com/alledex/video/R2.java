package com.alledex.video;

public final class R2 {
    public final static class anim {

    }

    public final static class attr {

    }

    public final static class bool {

    }

    public final static class color {

    }

    public final static class dimen {

    }

    public final static class drawable {

    }

    public final static class id {

    }

    public final static class integer {

    }

    public final static class layout {

    }

    public final static class menu {

    }

    public final static class plurals {

    }

    public final static class string {

    }

    public final static class style {

    }

    public final static class styleable {

    }
}
