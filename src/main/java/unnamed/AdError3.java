/*
 * Holds an ad error as an integer code and a message, read and written through getters and setters
 * and rendered by toString. Each accessor times its own body with System.currentTimeMillis and
 * prints the elapsed milliseconds only when they exceed the fixed constant.
 */
package unnamed;

public class AdError3 {
   private String errorMessage;
   private int errorCode;

   public String getErrorMessage() {
      long time = System.currentTimeMillis();
      String message = this.errorMessage;
      time = System.currentTimeMillis() - time;
      if (time > 1716174042678L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return message;
   }

   /**
    * Leaves errorCode at 0 and errorMessage null until the setters are called.
    */
   public AdError3() {
   }

   public void setErrorMessage(String errorMessage) {
      long time = System.currentTimeMillis();
      this.errorMessage = errorMessage;
      time = System.currentTimeMillis() - time;
      if (time > 1716174042678L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void setErrorCode(int errorCode) {
      long time = System.currentTimeMillis();
      this.errorCode = errorCode;
      time = System.currentTimeMillis() - time;
      if (time > 1716174042678L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public int getErrorCode() {
      long time = System.currentTimeMillis();
      int code = this.errorCode;
      time = System.currentTimeMillis() - time;
      if (time > 1716174042678L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return code;
   }

   @Override
   public String toString() {
      long time = System.currentTimeMillis();
      // Joins decoded label text with the code and the message, closing with a quote and a brace;
      // a null message shows up as the text null.
      String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.errorMessage + '\'' + '}';
      time = System.currentTimeMillis() - time;
      if (time > 1716174042678L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return text;
   }

   /**
    * Sets both fields directly, without the timing check that the setters carry.
    */
   public AdError3(int errorCode, String errorMessage) {
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
   }
}
