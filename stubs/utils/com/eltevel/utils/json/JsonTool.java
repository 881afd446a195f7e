/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it): JSON through
 * Jackson 1.9, unknown properties ignored, dates as "yyyy-MM-dd HH:mm:ss". As the models expect, a
 * @JsonIgnore on a getter or setter hides that method alone (Jackson 1.9 would drop the whole
 * property, so Album's setAddTime(String) beside the ignored setAddTime(Date) would never run). */
package com.eltevel.utils.json;

import com.eltevel.utils.lang.DateTimeUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.introspect.AnnotatedMember;
import org.codehaus.jackson.map.introspect.AnnotatedMethod;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;
import org.codehaus.jackson.map.introspect.VisibilityChecker;
import org.codehaus.jackson.type.JavaType;

public class JsonTool {
	private static final ObjectMapper mapper = new ObjectMapper();
	static {
		mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.setDateFormat(new SimpleDateFormat(DateTimeUtils.PATTERN));
		mapper.setAnnotationIntrospector(new JacksonAnnotationIntrospector() {
			@Override
			public boolean hasIgnoreMarker(AnnotatedMember member) {
				return !(member instanceof AnnotatedMethod) && super.hasIgnoreMarker(member);
			}
		});
		mapper.setVisibilityChecker(new VisibilityChecker.Std(VisibilityChecker.Std.class.getAnnotation(JsonAutoDetect.class)) {
			@Override
			public boolean isGetterVisible(AnnotatedMethod m) {
				return super.isGetterVisible(m) && !m.hasAnnotation(JsonIgnore.class);
			}

			@Override
			public boolean isIsGetterVisible(AnnotatedMethod m) {
				return super.isIsGetterVisible(m) && !m.hasAnnotation(JsonIgnore.class);
			}

			@Override
			public boolean isSetterVisible(AnnotatedMethod m) {
				return super.isSetterVisible(m) && !m.hasAnnotation(JsonIgnore.class);
			}
		});
	}

	/** Null for null or blank text; a RuntimeException for text it can't read. */
	public static <T> T readValue(String json, Class<T> clazz) {
		return read(json, mapper.getTypeFactory().constructType(clazz));
	}

	public static <T> ArrayList<T> readValue2List(String json, Class<T> clazz) {
		return read(json, mapper.getTypeFactory().constructCollectionType(ArrayList.class, clazz));
	}

	public static <K, V> Map<K, V> readValue2Map(String json, Class<K> keyClass, Class<V> valueClass) {
		return read(json, mapper.getTypeFactory().constructMapType(HashMap.class, keyClass, valueClass));
	}

	private static <T> T read(String json, JavaType type) {
		if (StringUtils.isBlank(json)) {
			return null;
		}
		try {
			return mapper.readValue(json, type);
		} catch (IOException e) {
			throw new RuntimeException("can't read " + type + " from: " + json, e);
		}
	}

	public static String writeValueAsString(Object value) {
		try {
			return mapper.writeValueAsString(value);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Writes each element's getMap4Json(). */
	public static String writeListValueAsString(List<? extends Jsonable> list) {
		List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>(list.size());
		for (Jsonable jsonable : list) {
			maps.add(jsonable.getMap4Json());
		}
		return writeValueAsString(maps);
	}
}
