/*
 * Extends BaseBean with a public info field holding a PassFreeSummary, and declares
 * PassFreeAnswerLog beside it. Both nested classes are static, so they can be created without a
 * PassFreeLogBean.
 */
package com.syrinor.app.entity.passfree;

import com.syrinor.app.bean.BaseBean;

public class PassFreeLogBean<T> extends BaseBean<T> {
  /**
   * Public and null until assigned; callers read it directly, with no accessor.
   */
  public PassFreeSummary info;
  
  public static class PassFreeSummary {

    /**
     * Float, so amounts are approximate; round before display.
     */
    private float amount;
    private int status;

    public float getAmount() {
      return amount;
    }
  
    public int getStatus() {
      return status;
    }
  
    public void setAmount(float amount) {
      this.amount = amount;
    }
  
    public void setStatus(int status) {
      this.status = status;
    }
  }
  
  public static class PassFreeAnswerLog {

    private float amount;
    /**
     * Phase, answer and status are plain ints with no range check.
     */
    private int phase;
    private int answer;
    private String create_time;
    private int status;
  
    public float getAmount() {
      return amount;
    }
  
    public int getAnswer() {
      return answer;
    }
  
    public String getCreate_time() {
      return create_time;
    }
  
    public int getPhase() {
      return phase;
    }
  
    public int getStatus() {
      return status;
    }
  
    public void setAmount(float amount) {
      this.amount = amount;
    }
  
    public void setAnswer(int answer) {
      this.answer = answer;
    }
  
    public void setCreate_time(String create_time) {
      this.create_time = create_time;
    }
  
    public void setPhase(int phase) {
      this.phase = phase;
    }
  
    public void setStatus(int status) {
      this.status = status;
    }
  }
}
