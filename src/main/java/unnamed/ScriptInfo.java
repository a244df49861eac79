/*
 * Record of a script entry mapped field by field to JSON keys with fastjson's @JSONField, plus a
 * copying factory that restarts paging and a labeled toString.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ScriptInfo {
    /**
     * Status held when no status value is assigned.
     */
    public static final int DEFAULT_STATUS = 0;
    /**
     * current starts at this page, and copy resets to it.
     */
    public static final int FIRST_PAGE = 1;

    @JSONField(name = "id")
    public String dramaId;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "coverImage")
    public String coverImage;

    @JSONField(name = "status")
    public int status = DEFAULT_STATUS;

    @JSONField(name = "total")
    public int total;

    /**
     * Keeps FIRST_PAGE unless parsing or code assigns another value.
     */
    @JSONField(name = "current")
    public int current = FIRST_PAGE;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "desc")
    public String description;

    @JSONField(name = "scriptName")
    public String scriptName;

    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    /**
     * Held as a plain Object; copy shares the same reference rather than duplicating the object.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDPDrama;

    /**
     * Copies every field except current, which restarts at FIRST_PAGE; a source at current 5
     * yields a copy at 1. A null info throws NullPointerException on the first field read.
     */
    public static ScriptInfo copy(ScriptInfo info) {
        ScriptInfo scriptInfo = new ScriptInfo();
        scriptInfo.dramaId = info.dramaId;
        scriptInfo.title = info.title;
        scriptInfo.coverImage = info.coverImage;
        scriptInfo.status = info.status;
        scriptInfo.total = info.total;
        scriptInfo.current = FIRST_PAGE;
        scriptInfo.type = info.type;
        scriptInfo.description = info.description;
        scriptInfo.scriptName = info.scriptName;
        scriptInfo.scriptAuthor = info.scriptAuthor;
        scriptInfo.csjDPDrama = info.csjDPDrama;
        return scriptInfo;
    }

    @Override
    public String toString() {
        // Joins decoded labels with each field value. String fields get a closing quote after
        // them, and the result ends with a closing brace.
        return StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})) + dramaId +
            StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})) + title + '\'' +
                StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})) + coverImage + '\'' +
                StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})) + status +
                StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})) + total +
                StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})) + current +
                StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})) + type + '\'' +
                StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})) + description + '\'' +
                StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})) + scriptName + '\'' +
                StringDecoder.decode(((byte[])new byte[]{}), ((byte[])new byte[]{})) + scriptAuthor + '\'' +
                '}';
    }
}
