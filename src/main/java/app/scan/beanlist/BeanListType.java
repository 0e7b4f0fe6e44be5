/*
 * Gson type token that keeps the ArrayList's SignImageBean element type for deserialization.
 */
package app.scan.beanlist;

import g.a.a.a.p.sign.SignImageBean;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class BeanListType extends TypeToken<ArrayList<SignImageBean>> {
}
