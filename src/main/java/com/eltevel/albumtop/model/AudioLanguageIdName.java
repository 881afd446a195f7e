/*
 * Id–name pair for an audio-track language, with a static map that resolves language ids to names.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.bean.IdName;

import java.util.HashMap;
import java.util.Map;

/**
 * 音轨语言对象
 *
 */
public class AudioLanguageIdName extends IdName<AudioLanguageIdName> {

    private static final long serialVersionUID = -4519028668861427077L;

    /**
     * 缓存语言
     */
    public static Map<Integer, AudioLanguageIdName> map = new HashMap<>(100);

    public AudioLanguageIdName()
    {
        super();
    }

    public AudioLanguageIdName(int id, String name){
        super(id,name);
    }
    
    /**
     * 根据语言id读取语言名称
     * 
     * @param id 语言id
     * @return 语言名称，未找到时返回空串。
     */
    public static String getLanguageNameById(int id)
    {
        // Lookups read the shared static map; nothing in this class puts entries into it, so names
        // resolve only for ids added from outside.
        AudioLanguageIdName audioLanguage = map.get(id);
        if (audioLanguage == null)
        {
            return "";
        }

        return audioLanguage.getName();
    }

}
