/*
 * Mutable holder for one accuracy record: a key, an accuracy kept as text and three integer
 * counts, each reachable both as a public field and through a getter and setter.
 */
package net.velridex.learningtools.study.vo;

public class AccuracyStatistics {
    public String Key;
    /**
     * Stored as text, unlike the integer counts, so no arithmetic is done on it here.
     */
    public String Accuracy;
    public int TotalNumber;
    public int ErrorNum;
    public int DoNum;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getAccuracy() {
        return Accuracy;
    }

    public void setAccuracy(String accuracy) {
        Accuracy = accuracy;
    }

    public int getTotalNumber() {
        return TotalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        TotalNumber = totalNumber;
    }

    public int getErrorNum() {
        return ErrorNum;
    }

    public void setErrorNum(int errorNum) {
        ErrorNum = errorNum;
    }

    public int getDoNum() {
        return DoNum;
    }

    public void setDoNum(int doNum) {
        DoNum = doNum;
    }
}
