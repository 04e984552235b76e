/*
 * One grid cell read by TtsAdapter: the answer letter, the letter entered, a word code and a clue.
 */
package com.zaltatra.tekatekisilang;

public class TTS {
    private String tts,kode,clue,up;
    private int id;
    /**
     * Boxed Boolean, so getOrie returns null until setOrie has been called.
     */
    private Boolean oriental;

    public void setTts(String mTts){tts=mTts;}
    public void setKode(String wKode){kode=wKode;}
    public String getTts(){return tts;}
    public String getKode(){return kode;}
    public int getId(){return id;}
    public void setId(int mId){id=mId;}
    public void setClue(String mClue){clue=mClue;}
    public String getClue(){return clue;}
    public void setUpdate(String mup){up=mup;}
    public String getUpdate(){return up;}
    public void setOrie(boolean ori){oriental=ori;}
    public Boolean getOrie(){return oriental;}
}
