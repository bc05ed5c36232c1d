/*
 * Defines a three-level tree of provinces, their cities and each city's areas, built from plain
 * public-field classes that all implement java.io.Serializable, plus one large JSON text constant.
 * ProvinceModel wraps the tree with a long et, a message and an int status, and its data list
 * holds ProvinceInfo nodes. Each ProvinceInfo holds CityModel nodes, and each CityModel holds
 * AreaModel leaves. There are no constructors beyond the defaults and no methods, so nothing here
 * enforces non-null lists, ordering or unique ids; the code that fills the fields owns all of
 * those rules. TEMP is static, so it belongs to the class and is never written out with a
 * serialized instance.
 */
package com.evribex.entity.local;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance writes et, message, status and the whole data list recursively, so every
 * object reachable through data, cityList and areaList must be Serializable, which the three
 * nested classes are. The list objects themselves must also be serializable at runtime:
 * java.util.List does not extend Serializable, while ArrayList does. No serialVersionUID is
 * declared, so the JVM derives one from the class shape. Adding, removing or retyping a field
 * therefore makes bytes written before the change fail to read back with InvalidClassException,
 * and the same holds for each nested class.
 */
public class ProvinceModel implements Serializable{
    /**
     * A long that is 0 until something assigns it. No code here reads or sets it, so its meaning
     * and units come entirely from the caller that fills the model. It is serialized with the
     * other instance fields.
     */
    public long et;
    /**
     * Null until assigned. Callers that print or compare it without a check will see null on a
     * model that was never filled.
     */
    public String message;
    /**
     * An int that defaults to 0, so an unfilled model cannot be told apart from one that really
     * carries 0 by this field alone. TEMP keeps its number under the key statusCode rather than
     * status. Copying that value into this field therefore takes either an explicit assignment or
     * a parser configured to map the different key name.
     */
    public int status;
    /**
     * Root of the tree, null by default. Iterating it before assignment throws
     * NullPointerException, while an empty list simply yields no provinces. Element order is
     * whatever the filling code inserted, since nothing in this class sorts or deduplicates it.
     */
    public List<ProvinceInfo> data;

    /**
     * One province and its cities. This class implements Serializable so the whole tree can be
     * serialized.
     */
    public static class ProvinceInfo implements Serializable {
        /**
         * Spelled with a capital N here but firstname in CityModel and AreaModel. Java
         * serialization and reflection-based binders both match on the exact field name, so the
         * two spellings are distinct names. Code that treats all three levels alike must handle
         * this one separately.
         */
        public String firstName;
        /**
         * Display text for the province, null until set. No check ties it to the names held by its
         * cities.
         */
        public String provinceName;
        /**
         * Children of this province, null by default, so callers must null-check before looping.
         * During serialization each CityModel and, through it, each AreaModel is written in list
         * order, and the list instance has to be a serializable implementation.
         */
        public List<CityModel> cityList;
    }

    /**
     * Middle level of the tree. A city keeps its own id, but no back-reference to its province;
     * the only link upward is membership in a ProvinceInfo's cityList. Moving a city means
     * removing it from one list and adding it to another, since no field records the parent.
     */
    public static class CityModel implements Serializable {
        /**
         * Lower-case spelling, unlike ProvinceInfo.firstName. Binding code must use this exact
         * name for cities and areas.
         */
        public String firstname;
        /**
         * City display text, null until assigned. Nothing here keeps it unique within a province.
         */
        public String cityName;
        /**
         * Kept as a String, so equality needs equals rather than ==. Sorting by this field is
         * lexicographic, not numeric. For example, "1001".compareTo("101") is negative: the first
         * three characters match, then '0' sorts before '1', so "1001" lands ahead of "101".
         * Converting with Integer.parseInt throws NumberFormatException on null or non-digit text,
         * and on values beyond the int range.
         */
        public String id;

        /**
         * Children of this city, null by default. Serialization descends into it just as it does
         * for cityList, so every element must be an AreaModel or another Serializable object, and
         * the list instance must be serializable too.
         */
        public List<AreaModel> areaList;
    }

    /**
     * Leaf of the tree. It has no list field, so the depth below ProvinceModel is fixed at three
     * levels: province, city, area. Like CityModel, it holds no reference to its parent; its place
     * in the tree comes only from sitting in some city's areaList.
     */
    public static class AreaModel implements Serializable {
        /**
         * Lower-case spelling, matching CityModel.firstname but not ProvinceInfo.firstName.
         */
        public String firstname;
        /**
         * Area display text, null until set.
         */
        public String areaName;
        /**
         * A String, so the lexicographic ordering and parse caveats noted for CityModel.id apply
         * here too.
         */
        public String id;
    }

    /**
     * A JSON object with a numeric statusCode and a data array of 30 objects. Each of those has a
     * string id, title, firstname and a list array, and each list entry carries string id,
     * parent_id, region_name, region_type and parentName, for example id 3101 with parent_id 31
     * inside the object whose id is 31. The array runs in non-decreasing firstname order (A, B, C,
     * F, G and on to Z), not in id order: id 31 sits third, between ids 2 and 3. Because every
     * part is a literal, the compiler folds the text into one constant, which the class-file
     * format caps at 65535 bytes of modified UTF-8, at three bytes per Chinese character here.
     * Callers compiled against it inline the value, so changes to the text require those callers
     * to be recompiled.
     */
    public static final String TEMP = "{\n" +
            "    \"statusCode\": 400,\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"id\": \"1\",\n" +
            "            \"title\": \"安徽\",\n" +
            "            \"firstname\": \"A\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"101\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"合肥\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"102\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"安庆\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"106\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"阜阳\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"103\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"蚌埠\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"109\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"六安\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"107\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"淮北\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"108\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"淮南\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"125\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"亳州\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"120\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"宿州\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"113\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"铜陵\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"104\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"巢湖\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"105\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"池州\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"110\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"马鞍山\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"116\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"滁州\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"118\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"黄山\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"114\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"芜湖\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"115\",\n" +
            "                    \"parent_id\": \"1\",\n" +
            "                    \"region_name\": \"宣城\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"安徽\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2\",\n" +
            "            \"title\": \"北京\",\n" +
            "            \"firstname\": \"B\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"201\",\n" +
            "                    \"parent_id\": \"2\",\n" +
            "                    \"region_name\": \"北京\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"北京\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"31\",\n" +
            "            \"title\": \"重庆\",\n" +
            "            \"firstname\": \"C\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"3101\",\n" +
            "                    \"parent_id\": \"31\",\n" +
            "                    \"region_name\": \"重庆\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"重庆\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"3\",\n" +
            "            \"title\": \"福建\",\n" +
            "            \"firstname\": \"F\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"314\",\n" +
            "                    \"parent_id\": \"3\",\n" +
            "                    \"region_name\": \"南平\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"福建\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"306\",\n" +
            "                    \"parent_id\": \"3\",\n" +
            "                    \"region_name\": \"莆田\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"福建\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"4\",\n" +
            "            \"title\": \"甘肃\",\n" +
            "            \"firstname\": \"G\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"422\",\n" +
            "                    \"parent_id\": \"4\",\n" +
            "                    \"region_name\": \"甘南\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"甘肃\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"421\",\n" +
            "                    \"parent_id\": \"4\",\n" +
            "                    \"region_name\": \"陇南\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"甘肃\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"418\",\n" +
            "                    \"parent_id\": \"4\",\n" +
            "                    \"region_name\": \"白银\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"甘肃\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"5\",\n" +
            "            \"title\": \"广东\",\n" +
            "            \"firstname\": \"G\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"532\",\n" +
            "                    \"parent_id\": \"5\",\n" +
            "                    \"region_name\": \"阳江\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"广东\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"528\",\n" +
            "                    \"parent_id\": \"5\",\n" +
            "                    \"region_name\": \"云浮\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"广东\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"510\",\n" +
            "                    \"parent_id\": \"5\",\n" +
            "                    \"region_name\": \"潮州\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"广东\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"524\",\n" +
            "                    \"parent_id\": \"5\",\n" +
            "                    \"region_name\": \"清远\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"广东\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"6\",\n" +
            "            \"title\": \"广西\",\n" +
            "            \"firstname\": \"G\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"608\",\n" +
            "                    \"parent_id\": \"6\",\n" +
            "                    \"region_name\": \"贵港\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"广西\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"7\",\n" +
            "            \"title\": \"贵州\",\n" +
            "            \"firstname\": \"G\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"701\",\n" +
            "                    \"parent_id\": \"7\",\n" +
            "                    \"region_name\": \"贵阳\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"贵州\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"718\",\n" +
            "                    \"parent_id\": \"7\",\n" +
            "                    \"region_name\": \"黔西南\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"贵州\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"715\",\n" +
            "                    \"parent_id\": \"7\",\n" +
            "                    \"region_name\": \"黔南\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"贵州\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"710\",\n" +
            "                    \"parent_id\": \"7\",\n" +
            "                    \"region_name\": \"铜仁\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"贵州\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"8\",\n" +
            "            \"title\": \"海南\",\n" +
            "            \"firstname\": \"H\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"811\",\n" +
            "                    \"parent_id\": \"8\",\n" +
            "                    \"region_name\": \"琼南\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"海南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"810\",\n" +
            "                    \"parent_id\": \"8\",\n" +
            "                    \"region_name\": \"琼北\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"海南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"801\",\n" +
            "                    \"parent_id\": \"8\",\n" +
            "                    \"region_name\": \"海口\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"海南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"803\",\n" +
            "                    \"parent_id\": \"8\",\n" +
            "                    \"region_name\": \"三亚\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"海南\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"9\",\n" +
            "            \"title\": \"河北\",\n" +
            "            \"firstname\": \"H\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"901\",\n" +
            "                    \"parent_id\": \"9\",\n" +
            "                    \"region_name\": \"石家庄\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"河北\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"902\",\n" +
            "                    \"parent_id\": \"9\",\n" +
            "                    \"region_name\": \"唐山\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"河北\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"908\",\n" +
            "                    \"parent_id\": \"9\",\n" +
            "                    \"region_name\": \"衡水\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"河北\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"912\",\n" +
            "                    \"parent_id\": \"9\",\n" +
            "                    \"region_name\": \"承德\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"河北\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"10\",\n" +
            "            \"title\": \"河南\",\n" +
            "            \"firstname\": \"H\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"1001\",\n" +
            "                    \"parent_id\": \"10\",\n" +
            "                    \"region_name\": \"郑州\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"河南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1002\",\n" +
            "                    \"parent_id\": \"10\",\n" +
            "                    \"region_name\": \"洛阳\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"河南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1005\",\n" +
            "                    \"parent_id\": \"10\",\n" +
            "                    \"region_name\": \"新乡\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"河南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1009\",\n" +
            "                    \"parent_id\": \"10\",\n" +
            "                    \"region_name\": \"南阳\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"河南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1019\",\n" +
            "                    \"parent_id\": \"10\",\n" +
            "                    \"region_name\": \"济源\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"河南\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"11\",\n" +
            "            \"title\": \"黑龙江\",\n" +
            "            \"firstname\": \"H\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"1106\",\n" +
            "                    \"parent_id\": \"11\",\n" +
            "                    \"region_name\": \"佳木斯\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"黑龙江\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1104\",\n" +
            "                    \"parent_id\": \"11\",\n" +
            "                    \"region_name\": \"鹤岗\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"黑龙江\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"12\",\n" +
            "            \"title\": \"湖北\",\n" +
            "            \"firstname\": \"H\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"1201\",\n" +
            "                    \"parent_id\": \"12\",\n" +
            "                    \"region_name\": \"武汉\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"湖北\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1215\",\n" +
            "                    \"parent_id\": \"12\",\n" +
            "                    \"region_name\": \"恩施\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"湖北\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1219\",\n" +
            "                    \"parent_id\": \"12\",\n" +
            "                    \"region_name\": \"潜江\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"湖北\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"13\",\n" +
            "            \"title\": \"湖南\",\n" +
            "            \"firstname\": \"H\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"1301\",\n" +
            "                    \"parent_id\": \"13\",\n" +
            "                    \"region_name\": \"长沙\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"湖南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1302\",\n" +
            "                    \"parent_id\": \"13\",\n" +
            "                    \"region_name\": \"郴州\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"湖南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1309\",\n" +
            "                    \"parent_id\": \"13\",\n" +
            "                    \"region_name\": \"湘潭\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"湖南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1308\",\n" +
            "                    \"parent_id\": \"13\",\n" +
            "                    \"region_name\": \"岳阳\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"湖南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1310\",\n" +
            "                    \"parent_id\": \"13\",\n" +
            "                    \"region_name\": \"邵阳\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"湖南\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"14\",\n" +
            "            \"title\": \"吉林\",\n" +
            "            \"firstname\": \"J\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"1401\",\n" +
            "                    \"parent_id\": \"14\",\n" +
            "                    \"region_name\": \"长春\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"吉林\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1402\",\n" +
            "                    \"parent_id\": \"14\",\n" +
            "                    \"region_name\": \"吉林\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"吉林\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1428\",\n" +
            "                    \"parent_id\": \"14\",\n" +
            "                    \"region_name\": \"延边\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"吉林\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1406\",\n" +
            "                    \"parent_id\": \"14\",\n" +
            "                    \"region_name\": \"白山\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"吉林\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1405\",\n" +
            "                    \"parent_id\": \"14\",\n" +
            "                    \"region_name\": \"辽源\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"吉林\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1616\",\n" +
            "                    \"parent_id\": \"14\",\n" +
            "                    \"region_name\": \"四平\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"吉林\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"15\",\n" +
            "            \"title\": \"江苏\",\n" +
            "            \"firstname\": \"J\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"1615\",\n" +
            "                    \"parent_id\": \"16\",\n" +
            "                    \"region_name\": \"鹰潭\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"江西\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1604\",\n" +
            "                    \"parent_id\": \"16\",\n" +
            "                    \"region_name\": \"新余\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"江西\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1603\",\n" +
            "                    \"parent_id\": \"16\",\n" +
            "                    \"region_name\": \"萍乡\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"江西\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"17\",\n" +
            "            \"title\": \"辽宁\",\n" +
            "            \"firstname\": \"L\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"1701\",\n" +
            "                    \"parent_id\": \"17\",\n" +
            "                    \"region_name\": \"沈阳\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"辽宁\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1702\",\n" +
            "                    \"parent_id\": \"17\",\n" +
            "                    \"region_name\": \"丹东\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"辽宁\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"18\",\n" +
            "            \"title\": \"内蒙古\",\n" +
            "            \"firstname\": \"N\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"1801\",\n" +
            "                    \"parent_id\": \"18\",\n" +
            "                    \"region_name\": \"呼和浩特\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"内蒙古\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1802\",\n" +
            "                    \"parent_id\": \"18\",\n" +
            "                    \"region_name\": \"包头\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"内蒙古\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1808\",\n" +
            "                    \"parent_id\": \"18\",\n" +
            "                    \"region_name\": \"鄂尔多斯\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"内蒙古\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1803\",\n" +
            "                    \"parent_id\": \"18\",\n" +
            "                    \"region_name\": \"赤峰\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"内蒙古\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1805\",\n" +
            "                    \"parent_id\": \"18\",\n" +
            "                    \"region_name\": \"乌海\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"内蒙古\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1824\",\n" +
            "                    \"parent_id\": \"18\",\n" +
            "                    \"region_name\": \"巴彦淖尔\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"内蒙古\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1812\",\n" +
            "                    \"parent_id\": \"18\",\n" +
            "                    \"region_name\": \"呼伦贝尔\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"内蒙古\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1825\",\n" +
            "                    \"parent_id\": \"18\",\n" +
            "                    \"region_name\": \"乌兰察布\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"内蒙古\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1829\",\n" +
            "                    \"parent_id\": \"18\",\n" +
            "                    \"region_name\": \"锡林郭勒\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"内蒙古\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1814\",\n" +
            "                    \"parent_id\": \"18\",\n" +
            "                    \"region_name\": \"兴安\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"内蒙古\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1830\",\n" +
            "                    \"parent_id\": \"18\",\n" +
            "                    \"region_name\": \"阿拉善\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"内蒙古\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1804\",\n" +
            "                    \"parent_id\": \"18\",\n" +
            "                    \"region_name\": \"通辽\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"内蒙古\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"19\",\n" +
            "            \"title\": \"宁夏\",\n" +
            "            \"firstname\": \"N\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"1901\",\n" +
            "                    \"parent_id\": \"19\",\n" +
            "                    \"region_name\": \"银川\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"宁夏\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1902\",\n" +
            "                    \"parent_id\": \"19\",\n" +
            "                    \"region_name\": \"吴忠\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"宁夏\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1903\",\n" +
            "                    \"parent_id\": \"19\",\n" +
            "                    \"region_name\": \"固原\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"宁夏\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1907\",\n" +
            "                    \"parent_id\": \"19\",\n" +
            "                    \"region_name\": \"中卫\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"宁夏\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"1905\",\n" +
            "                    \"parent_id\": \"19\",\n" +
            "                    \"region_name\": \"石嘴山\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"宁夏\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"20\",\n" +
            "            \"title\": \"青海\",\n" +
            "            \"firstname\": \"Q\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"2001\",\n" +
            "                    \"parent_id\": \"20\",\n" +
            "                    \"region_name\": \"西宁\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"青海\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2025\",\n" +
            "                    \"parent_id\": \"20\",\n" +
            "                    \"region_name\": \"果洛\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"青海\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"21\",\n" +
            "            \"title\": \"山东\",\n" +
            "            \"firstname\": \"S\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"2107\",\n" +
            "                    \"parent_id\": \"21\",\n" +
            "                    \"region_name\": \"枣庄\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"山东\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2114\",\n" +
            "                    \"parent_id\": \"21\",\n" +
            "                    \"region_name\": \"聊城\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"山东\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2132\",\n" +
            "                    \"parent_id\": \"21\",\n" +
            "                    \"region_name\": \"莱芜\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"山东\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2103\",\n" +
            "                    \"parent_id\": \"21\",\n" +
            "                    \"region_name\": \"烟台\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"山东\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2105\",\n" +
            "                    \"parent_id\": \"21\",\n" +
            "                    \"region_name\": \"潍坊\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"山东\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2104\",\n" +
            "                    \"parent_id\": \"21\",\n" +
            "                    \"region_name\": \"威海\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"山东\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2120\",\n" +
            "                    \"parent_id\": \"21\",\n" +
            "                    \"region_name\": \"日照\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"山东\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"22\",\n" +
            "            \"title\": \"山西\",\n" +
            "            \"firstname\": \"S\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"2201\",\n" +
            "                    \"parent_id\": \"22\",\n" +
            "                    \"region_name\": \"太原\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"山西\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2205\",\n" +
            "                    \"parent_id\": \"22\",\n" +
            "                    \"region_name\": \"临汾\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"山西\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2207\",\n" +
            "                    \"parent_id\": \"22\",\n" +
            "                    \"region_name\": \"运城\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"山西\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2206\",\n" +
            "                    \"parent_id\": \"22\",\n" +
            "                    \"region_name\": \"长治\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"山西\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2202\",\n" +
            "                    \"parent_id\": \"22\",\n" +
            "                    \"region_name\": \"大同\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"山西\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2203\",\n" +
            "                    \"parent_id\": \"22\",\n" +
            "                    \"region_name\": \"晋城\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"山西\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"23\",\n" +
            "            \"title\": \"陕西\",\n" +
            "            \"firstname\": \"S\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"2301\",\n" +
            "                    \"parent_id\": \"23\",\n" +
            "                    \"region_name\": \"西安\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"陕西\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2307\",\n" +
            "                    \"parent_id\": \"23\",\n" +
            "                    \"region_name\": \"汉中\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"陕西\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2306\",\n" +
            "                    \"parent_id\": \"23\",\n" +
            "                    \"region_name\": \"安康\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"陕西\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"24\",\n" +
            "            \"title\": \"上海\",\n" +
            "            \"firstname\": \"S\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"2401\",\n" +
            "                    \"parent_id\": \"24\",\n" +
            "                    \"region_name\": \"上海\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"上海\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"25\",\n" +
            "            \"title\": \"四川\",\n" +
            "            \"firstname\": \"S\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"2501\",\n" +
            "                    \"parent_id\": \"25\",\n" +
            "                    \"region_name\": \"成都\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"四川\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2510\",\n" +
            "                    \"parent_id\": \"25\",\n" +
            "                    \"region_name\": \"广元\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"四川\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2509\",\n" +
            "                    \"parent_id\": \"25\",\n" +
            "                    \"region_name\": \"资阳\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"四川\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2508\",\n" +
            "                    \"parent_id\": \"25\",\n" +
            "                    \"region_name\": \"自贡\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"四川\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2517\",\n" +
            "                    \"parent_id\": \"25\",\n" +
            "                    \"region_name\": \"泸州\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"四川\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2516\",\n" +
            "                    \"parent_id\": \"25\",\n" +
            "                    \"region_name\": \"巴中\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"四川\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2514\",\n" +
            "                    \"parent_id\": \"25\",\n" +
            "                    \"region_name\": \"眉山\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"四川\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2503\",\n" +
            "                    \"parent_id\": \"25\",\n" +
            "                    \"region_name\": \"遂宁\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"四川\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2507\",\n" +
            "                    \"parent_id\": \"25\",\n" +
            "                    \"region_name\": \"雅安\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"四川\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2506\",\n" +
            "                    \"parent_id\": \"25\",\n" +
            "                    \"region_name\": \"宜宾\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"四川\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2504\",\n" +
            "                    \"parent_id\": \"25\",\n" +
            "                    \"region_name\": \"攀枝花\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"四川\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"32767\",\n" +
            "                    \"parent_id\": \"25\",\n" +
            "                    \"region_name\": \"万州\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"四川\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"26\",\n" +
            "            \"title\": \"天津\",\n" +
            "            \"firstname\": \"T\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"2601\",\n" +
            "                    \"parent_id\": \"26\",\n" +
            "                    \"region_name\": \"天津\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"天津\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"27\",\n" +
            "            \"title\": \"西藏\",\n" +
            "            \"firstname\": \"X\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"2701\",\n" +
            "                    \"parent_id\": \"27\",\n" +
            "                    \"region_name\": \"拉萨\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"西藏\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2704\",\n" +
            "                    \"parent_id\": \"27\",\n" +
            "                    \"region_name\": \"山南\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"西藏\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2703\",\n" +
            "                    \"parent_id\": \"27\",\n" +
            "                    \"region_name\": \"日喀则\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"西藏\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"28\",\n" +
            "            \"title\": \"新疆\",\n" +
            "            \"firstname\": \"X\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"2818\",\n" +
            "                    \"parent_id\": \"28\",\n" +
            "                    \"region_name\": \"和田\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"新疆\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2817\",\n" +
            "                    \"parent_id\": \"28\",\n" +
            "                    \"region_name\": \"阿克苏\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"新疆\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2812\",\n" +
            "                    \"parent_id\": \"28\",\n" +
            "                    \"region_name\": \"塔城\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"新疆\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2815\",\n" +
            "                    \"parent_id\": \"28\",\n" +
            "                    \"region_name\": \"阿勒泰\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"新疆\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2807\",\n" +
            "                    \"parent_id\": \"28\",\n" +
            "                    \"region_name\": \"吐鲁番\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"新疆\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2813\",\n" +
            "                    \"parent_id\": \"28\",\n" +
            "                    \"region_name\": \"昌吉\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"新疆\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"29\",\n" +
            "            \"title\": \"云南\",\n" +
            "            \"firstname\": \"Y\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"2916\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"思茅\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2901\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"昆明\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2903\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"曲靖\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2904\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"大理\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2902\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"玉溪\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2923\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"红河\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2908\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"楚雄\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2914\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"文山\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2911\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"临沧\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2915\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"西双版纳\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2907\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"保山\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2927\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"怒江\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2929\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"普洱\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2928\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"迪庆\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2922\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"丽江\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2918\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"昭通\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"2925\",\n" +
            "                    \"parent_id\": \"29\",\n" +
            "                    \"region_name\": \"德宏\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"云南\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"30\",\n" +
            "            \"title\": \"浙江\",\n" +
            "            \"firstname\": \"Z\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"id\": \"3001\",\n" +
            "                    \"parent_id\": \"30\",\n" +
            "                    \"region_name\": \"杭州\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"浙江\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"3002\",\n" +
            "                    \"parent_id\": \"30\",\n" +
            "                    \"region_name\": \"宁波\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"浙江\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"3003\",\n" +
            "                    \"parent_id\": \"30\",\n" +
            "                    \"region_name\": \"温州\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"浙江\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"3015\",\n" +
            "                    \"parent_id\": \"30\",\n" +
            "                    \"region_name\": \"台州\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"浙江\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": \"3016\",\n" +
            "                    \"parent_id\": \"30\",\n" +
            "                    \"region_name\": \"绍兴\",\n" +
            "                    \"region_type\": \"2\",\n" +
            "                    \"parentName\": \"浙江\"\n" +
            "                }\n" +
            "            ]\n" +
            "        }\n" +
            "    ]\n" +
            "}";
}
