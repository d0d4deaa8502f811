// Stand-in for iFlytek speech (not served; needs its native engine libmsc.so): the synthesizer type; nothing speaks.
package com.iflytek.cloud;

public class SpeechSynthesizer {
    private SpeechSynthesizer() {}
}
