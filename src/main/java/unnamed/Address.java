/*
 * Holds one address as six independent, nullable strings that are filled in one at a time through
 * setters after the no-argument constructor. equals, hashCode and toString read the fields through
 * the getters, always in the same order: email, city, phone, country, street, zipCode. equals and
 * canEqual work together so that a subclass can decline equality, and hashCode folds in the same
 * six fields so that equal objects hash equally. Every method except the constructor times itself
 * with System.currentTimeMillis and prints a line only when the elapsed milliseconds exceed a
 * fixed threshold; the value returned or stored does not depend on that check.
 */
package unnamed;

/*
 * Following is a class that represents an address record.
 */
public class Address {
   /**
    * No constructor or setter validates these fields, so any of them may be null, and the
    * equality, hashing and text methods all handle null explicitly.
    */
   private String street;
   private String city;
   private String zipCode;
   private String country;
   private String phone;
   private String email;

   /**
    * Leaves all six fields null; such an instance equals any other all-null Address and hashes to
    * 437864549 (see hashCode).
    */
   public Address() {}

   /**
    * Stores the given reference as is, with no trimming or null check; the same holds for the
    * other five setters.
    */
   public void setStreet(final String street) {
       long start = System.currentTimeMillis();
       this.street = street;
       long elapsed = System.currentTimeMillis() - start;
       // The message is printed only when the measured wall-clock time is greater than this
       // constant, and the assignment above has already happened either way.
       if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   /**
    * Two Addresses are equal only when all six fields match under null-safe String equality,
    * checked in the order email, city, phone, country, street, zipCode; the first mismatch returns
    * false without reading the rest.
    */
   @Override
   public boolean equals(final Object o) {
       long start = System.currentTimeMillis();
       // A reference to the same object returns true at once, before any field is read.
       if (o == this) {long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  return true; }
       if (!(o instanceof Address)) {long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  return false; }
       final Address other = (Address) o;
       // Asking the other object, not this one, whether it accepts an Address keeps equals
       // symmetric when a subclass overrides canEqual to reject plain Address instances.
       if (!other.canEqual(this)) {long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  return false; }
       final Object this$email = this.getEmail();
       final Object other$email = other.getEmail();
       // A null field equals only a null field, and a non-null one is compared with String.equals,
       // so "" and null count as different.
       if (this$email == null ? other$email != null : !this$email.equals(other$email)) {long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  return false; }
       final Object this$city = this.getCity();
       final Object other$city = other.getCity();
       if (this$city == null ? other$city != null : !this$city.equals(other$city)) {long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  return false; }
       final Object this$phone = this.getPhone();
       final Object other$phone = other.getPhone();
       if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) {long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  return false; }
       final Object this$country = this.getCountry();
       final Object other$country = other.getCountry();
       if (this$country == null ? other$country != null : !this$country.equals(other$country)) {long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  return false; }
       final Object this$street = this.getStreet();
       final Object other$street = other.getStreet();
       if (this$street == null ? other$street != null : !this$street.equals(other$street)) {long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  return false; }
       final Object this$zipCode = this.getZipCode();
       final Object other$zipCode = other.getZipCode();
       // Reaching this point means all six fields matched, so the method reports equality.
       if (this$zipCode == null ? other$zipCode != null : !this$zipCode.equals(other$zipCode)) {long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  return false; }long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  return true;
   }

   /**
    * Must stay consistent with equals: it uses the same six fields, so changing the field set in
    * one method requires the same change in the other.
    */
   @Override
   public int hashCode() {
       long start = System.currentTimeMillis();
       // Each step computes result = result * 59 + fieldHash, and a null field contributes 43
       // instead of a hash.
       final int PRIME = 59;
       int result = 1;
       final Object $email = this.getEmail();
       // With every field null the running value goes 1, 102, 6061, 357642, 21100921, 1244954382
       // and then overflows int on the sixth step, wrapping to 437864549.
       result = result * PRIME + ($email == null ? 43 : $email.hashCode());
       final Object $city = this.getCity();
       result = result * PRIME + ($city == null ? 43 : $city.hashCode());
       final Object $phone = this.getPhone();
       result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
       final Object $country = this.getCountry();
       result = result * PRIME + ($country == null ? 43 : $country.hashCode());
       final Object $street = this.getStreet();
       result = result * PRIME + ($street == null ? 43 : $street.hashCode());
       final Object $zipCode = this.getZipCode();
       result = result * PRIME + ($zipCode == null ? 43 : $zipCode.hashCode());long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  return result;
   }

   public void setCity(final String city) {
       long start = System.currentTimeMillis();
       this.city = city;
       long elapsed = System.currentTimeMillis() - start;
       if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   /**
    * Returns the stored reference unchanged, which may be null; equals, hashCode and toString go
    * through these getters, so a subclass that overrides a getter also changes how equality,
    * hashing and text are computed.
    */
   public String getCity() {
       long start = System.currentTimeMillis();
       String retval = this.city;
       long elapsed = System.currentTimeMillis() - start;
       if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       return retval;
   }

   public String getCountry() {
       long start = System.currentTimeMillis();
       String retval = this.country;
       long elapsed = System.currentTimeMillis() - start;
       if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       return retval;
   }

   public String getEmail() {
       long start = System.currentTimeMillis();
       String retval = this.email;
       long elapsed = System.currentTimeMillis() - start;
       if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       return retval;
   }

   public void setPhone(final String phone) {
       long start = System.currentTimeMillis();
       this.phone = phone;
       long elapsed = System.currentTimeMillis() - start;
       if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   public String getStreet() {
       long start = System.currentTimeMillis();
       String retval = this.street;
       long elapsed = System.currentTimeMillis() - start;
       if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       return retval;
   }

   public void setEmail(final String email) {
       long start = System.currentTimeMillis();
       this.email = email;
       long elapsed = System.currentTimeMillis() - start;
       if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   public void setZipCode(final String zipCode) {
       long start = System.currentTimeMillis();
       this.zipCode = zipCode;
       long elapsed = System.currentTimeMillis() - start;
       if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   public String getZipCode() {
       long start = System.currentTimeMillis();
       String retval = this.zipCode;
       long elapsed = System.currentTimeMillis() - start;
       if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       return retval;
   }

   public void setCountry(final String country) {
       long start = System.currentTimeMillis();
       this.country = country;
       long elapsed = System.currentTimeMillis() - start;
       if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   /**
    * Reports true for any Address, subclasses included, and false for null, because instanceof is
    * false for null.
    */
   public boolean canEqual(final Object other) {
       long start = System.currentTimeMillis();
       boolean b = other instanceof Address;
       long elapsed = System.currentTimeMillis() - start;
       if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  return b;
   }

   public String getPhone() {
       long start = System.currentTimeMillis();
       String retval = this.phone;
       long elapsed = System.currentTimeMillis() - start;
       if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       return retval;
   }

   @Override
   public String toString() {
       long start = System.currentTimeMillis();
       // The field values are concatenated in the same order as equals, with decoded separators
       // between them; Java string concatenation turns a null field into the text "null" rather
       // than throwing.
       String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + (getEmail()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (getCity()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (getPhone()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (getCountry()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (getStreet()) + StringDecoder.decode(new byte[]{}, new byte[]{})
               + (getZipCode()) + StringDecoder.decode(new byte[]{}, new byte[]{});
       long elapsed = System.currentTimeMillis() - start;
       if (elapsed > 1716174042649L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));  return text;
   }
}
