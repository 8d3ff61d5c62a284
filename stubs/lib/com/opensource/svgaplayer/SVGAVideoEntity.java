// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by any registry here): a parsed
// animation. This stand-in decodes no animation file, so SVGAParser never makes one.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    SVGAVideoEntity() {
    }
}
