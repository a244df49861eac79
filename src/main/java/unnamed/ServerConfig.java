/*
 * Holds connection settings as plain mutable fields: host, port, user name, password, token,
 * secret, retry count, region, an enabled flag and an optional nested Endpoint with its own host,
 * protocol, path, user and address list. Each accessor reads or writes one field directly, with no
 * checks and no required call order, so unset fields stay at their Java defaults. The equals,
 * hashCode and toString methods of both classes walk every field, and ServerConfig hands its
 * endpoint field to Endpoint's own versions. Two configs are therefore equal only when their
 * endpoints also match by content. Nothing is synchronized, so sharing one instance across threads
 * needs outside locking.
 */
package unnamed;

import java.util.Arrays;

public class ServerConfig
{
    /**
     * These three strings start as null and are only changed through their setters; equals and
     * hashCode treat two nulls as a match.
     */
    private String host;
    private String userName;
    private String password;

    /**
     * Defaults to 0 until setPort is called; no range is checked, so negative or out-of-range
     * numbers are stored as given.
     */
    private int port;

    /**
     * Starts as null; setEndpoint stores the caller's object itself, so later changes made through
     * that reference show up in this config's equals, hashCode and toString.
     */
    private Endpoint endpoint;
    
    /**
     * Like the other strings, token and secret are compared and hashed by String content, not by
     * identity.
     */
    private String token;
    private String secret;

    /**
     * Defaults to 0, which makes isRetriesDisabled report true for a freshly built config.
     */
    private int retries;

    private String region;

    /**
     * The explicit false matches the Java default; both equals and hashCode read this flag.
     */
    private boolean enabled = false;

    /**
     * Leaves every field at its default; callers fill the config through the setters.
     */
    public ServerConfig()
    {
    }

    /**
     * Returns true only when retries is exactly 0; a negative count such as -1 gives false, so
     * only zero counts as disabled here.
     */
    public boolean isRetriesDisabled()
    {
        long loki = System.currentTimeMillis();
        boolean ret = this.retries == 0;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }
    
    /**
     * Static and nested, so an Endpoint can be built and passed around without any ServerConfig.
     * Being final, it has no subclasses, so the instanceof test in its equals acts as an exact
     * class check and no canEqual step is needed.
     */
    public static final class Endpoint
    {
        private String hostname;
        private String protocol;
        private String alias;
        private String label;
        private String path;
        private String username;
        private int port;
        /**
         * The array reference is stored and returned as is, never copied. A caller that edits the
         * array after setAddresses changes this endpoint's equality and hash.
         */
        private String[] addresses;
        
        /**
         * All fields start as null, port as 0.
         */
        public Endpoint()
        {
        }

        /**
         * Stores the value unchanged; null is accepted and later matched against null by equals.
         */
        public void setHostname(String hostname)
        {
            long loki = System.currentTimeMillis();
            this.hostname = hostname;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public void setProtocol(String protocol)
        {
            long loki = System.currentTimeMillis();
            this.protocol = protocol;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public void setAlias(String alias)
        {
            long loki = System.currentTimeMillis();
            this.alias = alias;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public void setLabel(String label)
        {
            long loki = System.currentTimeMillis();
            this.label = label;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public void setPath(String path)
        {
            long loki = System.currentTimeMillis();
            this.path = path;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public void setUsername(String username)
        {
            long loki = System.currentTimeMillis();
            this.username = username;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * No range check, so any int, including 0 or negatives, is kept and compared as given.
         */
        public void setPort(int port)
        {
            long loki = System.currentTimeMillis();
            this.port = port;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Keeps the caller's array object. Its contents stay shared with the caller, so an
         * endpoint already placed in a hash-based collection can become unfindable if the array is
         * edited.
         */
        public void setAddresses(String[] addresses)
        {
            long loki = System.currentTimeMillis();
            this.addresses = addresses;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Returns the stored reference, which may be null if setHostname was never called.
         */
        public String getHostname()
        {
            long loki = System.currentTimeMillis();
            String str = this.hostname;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return str;
        }

        public String getProtocol()
        {
            long loki = System.currentTimeMillis();
            String str = this.protocol;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return str;
        }

        public String getAlias()
        {
            long loki = System.currentTimeMillis();
            String str = this.alias;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return str;
        }

        public String getLabel()
        {
            long loki = System.currentTimeMillis();
            String str = this.label;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return str;
        }

        public String getPath()
        {
            long loki = System.currentTimeMillis();
            String str = this.path;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return str;
        }

        public String getUsername()
        {
            long loki = System.currentTimeMillis();
            String str = this.username;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return str;
        }

        public int getPort()
        {
            long loki = System.currentTimeMillis();
            int ret = this.port;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return ret;
        }

        /**
         * Hands back the same array object that is held internally, so writing into the returned
         * array alters this endpoint.
         */
        public String[] getAddresses()
        {
            long loki = System.currentTimeMillis();
            String[] ret = this.addresses;
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return ret;
        }

        /**
         * Field-by-field comparison that returns false at the first difference. The cheap int port
         * is checked first, then the six strings null-safely, and the address arrays last.
         */
        @Override
        public boolean equals(final Object o)
        {
            long loki = System.currentTimeMillis();
            if (o == this)
            {
                long mely = System.currentTimeMillis() - loki;
                if(mely > 1716174043343L)
                {
                    System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }
            // Rejects null and any other type, since instanceof is false for null.
            if (!(o instanceof Endpoint))
            {
                long mely = System.currentTimeMillis() - loki;
                if(mely > 1716174043343L)
                {
                    System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            final Endpoint other = (Endpoint) o;
            // Port goes first because an int compare costs less than the string and array checks
            // that follow.
            if (this.getPort() != other.getPort())
            {
                long mely = System.currentTimeMillis() - loki;
                if(mely > 1716174043343L)
                {
                    System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            final Object this$hostname = this.getHostname();
            final Object other$hostname = other.getHostname();
            // Null-safe string match: two nulls are equal, null against a value is unequal,
            // otherwise String.equals decides. The same pattern repeats for protocol, alias,
            // label, path and username.
            if (this$hostname == null ? other$hostname != null : !this$hostname.equals(other$hostname))
            {
                long mely = System.currentTimeMillis() - loki;
                if(mely > 1716174043343L)
                {
                    System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            final Object this$protocol = this.getProtocol();
            final Object other$protocol = other.getProtocol();
            if (this$protocol == null ? other$protocol != null : !this$protocol.equals(other$protocol))
            {
                long mely = System.currentTimeMillis() - loki;
                if(mely > 1716174043343L)
                {
                    System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            final Object this$alias = this.getAlias();
            final Object other$alias = other.getAlias();
            if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias))
            {
                long mely = System.currentTimeMillis() - loki;
                if(mely > 1716174043343L)
                {
                    System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            final Object this$label = this.getLabel();
            final Object other$label = other.getLabel();
            if (this$label == null ? other$label != null : !this$label.equals(other$label))
            {
                long mely = System.currentTimeMillis() - loki;
                if(mely > 1716174043343L)
                {
                    System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            final Object this$path = this.getPath();
            final Object other$path = other.getPath();
            if (this$path == null ? other$path != null : !this$path.equals(other$path))
            {
                long mely = System.currentTimeMillis() - loki;
                if(mely > 1716174043343L)
                {
                    System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            final Object this$username = this.getUsername();
            final Object other$username = other.getUsername();
            if (this$username == null ? other$username != null : !this$username.equals(other$username))
            {
                long mely = System.currentTimeMillis() - loki;
                if(mely > 1716174043343L)
                {
                    System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            // Arrays.deepEquals compares element by element, so two separate arrays holding "a"
            // and "b" in that order are equal. Two null arrays are equal, and a null array never
            // equals a non-null one, even an empty one.
            if (!Arrays.deepEquals(this.getAddresses(), other.getAddresses()))
            {
                long mely = System.currentTimeMillis() - loki;
                if(mely > 1716174043343L)
                {
                    System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }

        /**
         * Mixes the same eight fields that equals compares, so equal endpoints always get equal
         * hashes. Because the fields are mutable, changing any of them after the endpoint is
         * stored in a HashMap or HashSet moves its hash.
         */
        @Override
        public int hashCode()
        {
            long loki = System.currentTimeMillis();
            // Each step multiplies the running value by 59 and adds one field's hash. Int overflow
            // simply wraps, as Java defines, so large results can come out negative.
            final int PRIME = 59;
            int result = 1;
            // With port 8080 this gives 1 * 59 + 8080 = 8139 before the hostname is mixed in.
            result = result * PRIME + this.getPort();
            final Object $hostname = this.getHostname();
            // A null field adds the fixed value 43 instead of calling hashCode on it, so unset
            // fields still shift the result.
            result = result * PRIME + ($hostname == null ? 43 : $hostname.hashCode());
            final Object $protocol = this.getProtocol();
            result = result * PRIME + ($protocol == null ? 43 : $protocol.hashCode());
            final Object $alias = this.getAlias();
            result = result * PRIME + ($alias == null ? 43 : $alias.hashCode());
            final Object $label = this.getLabel();
            result = result * PRIME + ($label == null ? 43 : $label.hashCode());
            final Object $path = this.getPath();
            result = result * PRIME + ($path == null ? 43 : $path.hashCode());
            final Object $username = this.getUsername();
            result = result * PRIME + ($username == null ? 43 : $username.hashCode());
            // Arrays.deepHashCode hashes the contents, matching the deepEquals check in equals; a
            // null array contributes 0.
            result = result * PRIME + Arrays.deepHashCode(this.getAddresses());
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        /**
         * Builds the text in this field order: hostname, port, protocol, alias, label, path,
         * username, addresses.
         */
        @Override
        public String toString()
        {
            long loki = System.currentTimeMillis();
            // Strings returned by StringDecoder.decode sit between the field values. Null fields
            // print as "null", and the array is rendered with Arrays.deepToString, which also
            // gives "null" for a null array.
            String str = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getHostname() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getPort() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getProtocol() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getAlias() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getPath() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getUsername() + StringDecoder.decode(new byte[] {}, new byte[] {}) + Arrays.deepToString(this.getAddresses()) + StringDecoder.decode(new byte[] {}, new byte[] {});
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043343L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return str;
        }
    }

    /**
     * Plain read of the host field; may return null.
     */
    public String getHost()
    {
        long loki = System.currentTimeMillis();
        String str = this.host;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public String getUserName()
    {
        long loki = System.currentTimeMillis();
        String str = this.userName;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public String getPassword()
    {
        long loki = System.currentTimeMillis();
        String str = this.password;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public String getToken()
    {
        long loki = System.currentTimeMillis();
        String str = this.token;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    /**
     * Returns the outer config's port, which is kept apart from any port stored in the endpoint.
     */
    public int getPort()
    {
        long loki = System.currentTimeMillis();
        int ret = this.port;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Returns the stored Endpoint object itself, so changes made through it affect this config's
     * equality and hash.
     */
    public Endpoint getEndpoint()
    {
        long loki = System.currentTimeMillis();
        Endpoint ret = this.endpoint;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    public String getRegion()
    {
        long loki = System.currentTimeMillis();
        String str = this.region;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public String getSecret()
    {
        long loki = System.currentTimeMillis();
        String str = this.secret;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    /**
     * Reports the flag as last set; false until setEnabled(true) is called.
     */
    public boolean isEnabled()
    {
        long loki = System.currentTimeMillis();
        boolean ret = this.enabled;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Each setter below replaces one field with the given value, null included, and does nothing
     * else.
     */
    public void setUserName(String userName)
    {
        long loki = System.currentTimeMillis();
        this.userName = userName;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setPassword(String password)
    {
        long loki = System.currentTimeMillis();
        this.password = password;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setToken(String token)
    {
        long loki = System.currentTimeMillis();
        this.token = token;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSecret(String secret)
    {
        long loki = System.currentTimeMillis();
        this.secret = secret;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Changes a field that both equals and hashCode read.
     */
    public void setEnabled(boolean enabled)
    {
        long loki = System.currentTimeMillis();
        this.enabled = enabled;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setHost(String host)
    {
        long loki = System.currentTimeMillis();
        this.host = host;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setRegion(String region)
    {
        long loki = System.currentTimeMillis();
        this.region = region;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the port unchecked; 0 stays the value when this setter is never called.
     */
    public void setPort(int port)
    {
        long loki = System.currentTimeMillis();
        this.port = port;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Accepts null, which equals treats as matching another config whose endpoint is also null.
     */
    public void setEndpoint(Endpoint endpoint)
    {
        long loki = System.currentTimeMillis();
        this.endpoint = endpoint;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the raw count; isRetriesDisabled is the zero test on the same field.
     */
    public int getRetries()
    {
        long loki = System.currentTimeMillis();
        int res = this.retries;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }

    /**
     * Any int is accepted. Setting 0 makes isRetriesDisabled true, and any other value, negatives
     * included, makes it false.
     */
    public void setRetries(int retries)
    {
        long loki = System.currentTimeMillis();
        this.retries = retries;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Compares the three primitives first (retries, port, enabled), then seven reference fields in
     * a fixed order, and returns false at the first mismatch.
     */
    @Override
    public boolean equals(final Object o)
    {
        long loki = System.currentTimeMillis();
        if (o == this)
        {
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043344L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        // Filters out null and foreign types before the cast below.
        if (!(o instanceof ServerConfig))
        {
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043344L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final ServerConfig other = (ServerConfig) o;
        // Asks the other object, not this one, whether it accepts the comparison. A subclass that
        // overrides canEqual can then refuse to equal a plain ServerConfig in both directions,
        // which keeps equals symmetric.
        if (!other.canEqual(this))
        {
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043344L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // The int and boolean checks come before any string work, so configs that differ in
        // retries, port or enabled are rejected quickly.
        if (this.getRetries() != other.getRetries())
        {
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043344L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getPort() != other.getPort())
        {
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043344L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled())
        {
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043344L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$userName = this.getUserName();
        final Object other$userName = other.getUserName();
        // Null-safe match, as in Endpoint.equals; token, host, password, region and secret repeat
        // it below.
        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName))
        {
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043344L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$token = this.getToken();
        final Object other$token = other.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token))
        {
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043344L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$host = this.getHost();
        final Object other$host = other.getHost();
        if (this$host == null ? other$host != null : !this$host.equals(other$host))
        {
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043344L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$password = this.getPassword();
        final Object other$password = other.getPassword();
        if (this$password == null ? other$password != null : !this$password.equals(other$password))
        {
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043344L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region))
        {
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043344L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$secret = this.getSecret();
        final Object other$secret = other.getSecret();
        if (this$secret == null ? other$secret != null : !this$secret.equals(other$secret))
        {
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043344L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // The endpoint is compared last and through Endpoint.equals, so two configs with distinct
        // but identical endpoints are still equal.
        final Object this$endpoint = this.getEndpoint();
        final Object other$endpoint = other.getEndpoint();
        if (this$endpoint == null ? other$endpoint != null : !this$endpoint.equals(other$endpoint))
        {
            long mely = System.currentTimeMillis() - loki;
            if(mely > 1716174043344L)
            {
                System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * Returns true for any ServerConfig, including subclass instances. equals calls it on the
     * other object, and subclasses override it to narrow which types they will equal.
     */
    public boolean canEqual(final Object other)
    {
        long loki = System.currentTimeMillis();
        boolean ret = other instanceof ServerConfig;
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Mixes the same ten fields in the same order as equals, so equal configs always give equal
     * hashes. As with Endpoint, changing a field after storing the config in a hash-based
     * collection changes its hash.
     */
    @Override
    public int hashCode()
    {
        long loki = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        // With retries 3 and port 22 and the flag false: 1 * 59 + 3 = 62, then 62 * 59 + 22 =
        // 3680, then 3680 * 59 + 97 = 217217.
        result = result * PRIME + this.getRetries();
        result = result * PRIME + this.getPort();
        // The boolean adds 79 when true and 97 when false, so the flag always changes the hash.
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        final Object $userName = this.getUserName();
        // Null strings add 43 in place of a String hash, as in Endpoint.hashCode.
        result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
        final Object $token = this.getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        final Object $host = this.getHost();
        result = result * PRIME + ($host == null ? 43 : $host.hashCode());
        final Object $password = this.getPassword();
        result = result * PRIME + ($password == null ? 43 : $password.hashCode());
        final Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $secret = this.getSecret();
        result = result * PRIME + ($secret == null ? 43 : $secret.hashCode());
        final Object $endpoint = this.getEndpoint();
        // Calls Endpoint.hashCode, so the endpoint's addresses and other fields feed into this
        // config's hash.
        result = result * PRIME + ($endpoint == null ? 43 : $endpoint.hashCode());
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Lists the fields in this order: retries, user name, token, port, host, password, region,
     * secret, endpoint, enabled. This differs from the order used by equals and hashCode.
     */
    @Override
    public String toString()
    {
        long loki = System.currentTimeMillis();
        // String concatenation turns a null field into "null" and renders the endpoint through
        // Endpoint.toString. Strings returned by StringDecoder.decode are placed between the
        // values.
        String str = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getRetries() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getUserName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getToken() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getPort() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getHost() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getPassword() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getRegion() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSecret() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getEndpoint() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.isEnabled() + StringDecoder.decode(new byte[] {}, new byte[] {});
        long mely = System.currentTimeMillis() - loki;
        if(mely > 1716174043344L)
        {
            System.out.println(mely + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }
}
