/*
 * Plain holder for puzzle state: a position, a question count, min and max bounds, a box count and
 * a three-dimensional object array. Each has a matching setter and getter; the setter stores the
 * array reference as given.
 */
package com.zaltatra.tekatekisilang;

public class StateSoal {
    private int pos,jumSoal,max,min,jumKotak;
    private Object[][][] soalObj;

    public void setSoalObj(Object[][][] mSoalObj){soalObj=mSoalObj;}
    public void setJumKotak(int mJumKotak){jumKotak=mJumKotak;}
    public void setPos(int mPos){pos=mPos;}
    public void setMin(int mMin){min=mMin;}
    public void setMax(int mMax){max=mMax;}
    public void setJumSoal(int mJumSoal){jumSoal=mJumSoal;}

    public Object[][][] getSoalObj(){return soalObj;}
    public int getJumKotak(){return jumKotak;}
    public int getPos(){return pos;}
    public int getMin(){return min;}
    public int getMax(){return max;}
    public int getJumSoal(){return jumSoal;}
}
