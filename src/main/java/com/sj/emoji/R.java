package com.sj.emoji;

public final class R {
    private R() {}
    
    public static final class mipmap {
        private mipmap() {}

        public static final int emoji_0x1f319 = 0x7f0e0003;
        public static final int emoji_0x1f31f = 0x7f0e0004;
        public static final int emoji_0x1f339 = 0x7f0e0005;
        public static final int emoji_0x1f33b = 0x7f0e0006;
        public static final int emoji_0x1f341 = 0x7f0e0007;
        public static final int emoji_0x1f343 = 0x7f0e0008;
        public static final int emoji_0x1f37a = 0x7f0e0009;
        public static final int emoji_0x1f380 = 0x7f0e000a;
        public static final int emoji_0x1f381 = 0x7f0e000b;
        public static final int emoji_0x1f382 = 0x7f0e000c;
        public static final int emoji_0x1f385 = 0x7f0e000d;
        public static final int emoji_0x1f3e0 = 0x7f0e000e;
        public static final int emoji_0x1f431 = 0x7f0e000f;
        public static final int emoji_0x1f436 = 0x7f0e0010;
        public static final int emoji_0x1f444 = 0x7f0e0011;
        public static final int emoji_0x1f446 = 0x7f0e0012;
        public static final int emoji_0x1f447 = 0x7f0e0013;
        public static final int emoji_0x1f448 = 0x7f0e0014;
        public static final int emoji_0x1f449 = 0x7f0e0015;
        public static final int emoji_0x1f44a = 0x7f0e0016;
        public static final int emoji_0x1f44c = 0x7f0e0017;
        public static final int emoji_0x1f44d = 0x7f0e0018;
        public static final int emoji_0x1f44e = 0x7f0e0019;
        public static final int emoji_0x1f44f = 0x7f0e001a;
        public static final int emoji_0x1f457 = 0x7f0e001b;
        public static final int emoji_0x1f466 = 0x7f0e001c;
        public static final int emoji_0x1f467 = 0x7f0e001d;
        public static final int emoji_0x1f468 = 0x7f0e001e;
        public static final int emoji_0x1f469 = 0x7f0e001f;
        public static final int emoji_0x1f47b = 0x7f0e0020;
        public static final int emoji_0x1f47f = 0x7f0e0021;
        public static final int emoji_0x1f48e = 0x7f0e0022;
        public static final int emoji_0x1f494 = 0x7f0e0023;
        public static final int emoji_0x1f4a3 = 0x7f0e0024;
        public static final int emoji_0x1f4aa = 0x7f0e0025;
        public static final int emoji_0x1f4f1 = 0x7f0e0026;
        public static final int emoji_0x1f50d = 0x7f0e0027;
        public static final int emoji_0x1f559 = 0x7f0e0028;
        public static final int emoji_0x1f601 = 0x7f0e0029;
        public static final int emoji_0x1f602 = 0x7f0e002a;
        public static final int emoji_0x1f603 = 0x7f0e002b;
        public static final int emoji_0x1f604 = 0x7f0e002c;
        public static final int emoji_0x1f609 = 0x7f0e002d;
        public static final int emoji_0x1f60a = 0x7f0e002e;
        public static final int emoji_0x1f60c = 0x7f0e002f;
        public static final int emoji_0x1f60d = 0x7f0e0030;
        public static final int emoji_0x1f60f = 0x7f0e0031;
        public static final int emoji_0x1f612 = 0x7f0e0032;
        public static final int emoji_0x1f613 = 0x7f0e0033;
        public static final int emoji_0x1f614 = 0x7f0e0034;
        public static final int emoji_0x1f616 = 0x7f0e0035;
        public static final int emoji_0x1f618 = 0x7f0e0036;
        public static final int emoji_0x1f61a = 0x7f0e0037;
        public static final int emoji_0x1f61c = 0x7f0e0038;
        public static final int emoji_0x1f61d = 0x7f0e0039;
        public static final int emoji_0x1f61e = 0x7f0e003a;
        public static final int emoji_0x1f620 = 0x7f0e003b;
        public static final int emoji_0x1f621 = 0x7f0e003c;
        public static final int emoji_0x1f622 = 0x7f0e003d;
        public static final int emoji_0x1f623 = 0x7f0e003e;
        public static final int emoji_0x1f625 = 0x7f0e003f;
        public static final int emoji_0x1f628 = 0x7f0e0040;
        public static final int emoji_0x1f62a = 0x7f0e0041;
        public static final int emoji_0x1f62d = 0x7f0e0042;
        public static final int emoji_0x1f630 = 0x7f0e0043;
        public static final int emoji_0x1f631 = 0x7f0e0044;
        public static final int emoji_0x1f632 = 0x7f0e0045;
        public static final int emoji_0x1f633 = 0x7f0e0046;
        public static final int emoji_0x1f637 = 0x7f0e0047;
        public static final int emoji_0x1f64f = 0x7f0e0048;
        public static final int emoji_0x1f697 = 0x7f0e0049;
        public static final int emoji_0x2600 = 0x7f0e004a;
        public static final int emoji_0x2601 = 0x7f0e004b;
        public static final int emoji_0x2614 = 0x7f0e004c;
        public static final int emoji_0x2615 = 0x7f0e004d;
        public static final int emoji_0x26a1 = 0x7f0e004e;
        public static final int emoji_0x26bd = 0x7f0e004f;
        public static final int emoji_0x270a = 0x7f0e0050;
        public static final int emoji_0x270c = 0x7f0e0051;
        public static final int emoji_0x2764 = 0x7f0e0052;
    }
}
