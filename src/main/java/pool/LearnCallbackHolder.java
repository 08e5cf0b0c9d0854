/*
 * Acts as a tagged holder: kind records what value holds, and most methods cast value to the one
 * type they need, so a call meant for another kind fails with ClassCastException. The int
 * constructor builds the container itself: an identity set, a list, a shimmer config, or a deque
 * for any other kind. The other constructors store what they are given. Each group of methods
 * serves one kind: pooling spare objects, tracking membership with first and last hooks,
 * collecting visited strings, reading components of a holder, building key factories, and
 * computing shimmer gradients from styled attributes.
 */
package pool;

import stream.Request;
import stream.Sink;
import stream.Source;
import stream.SourceSink;
import stream.Stream;

import app.ui.AttributeKey;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;

import com.google.android.gms.common.internal.J_2;

import util.BitUtils;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.jose4j.lang.JoseException;

import measurement.Buffer;
import measurement.Cache;
import measurement.Holder;
import measurement.Listener;
import measurement.Output;
import measurement.Queue2;

import visitor.ArgumentVisitor;
import visitor.Callback;

import kotlin.reflect.jvm.internal.impl.name.Name;
import names.ReflectionCache;

import constants.ClassLiteral;

import annotations.AnnotationsCollection;
import annotations.HasAnnotations;

import app.descriptor.Receiver;

import app.net.ProtocolParser;

import app.ui.attr.ShimmerConfig;

import com.google.android.gms.common.util.Clock;

import config.Settings;

import control.IrBlasterController;

import values.Attribute;

import common.Chars;

import transmitter.EmptyTransmitter;
import transmitter.LearningTransmitter;
import transmitter.ModeTransmitter;
import transmitter.SecondaryTransmitter;
import transmitter.StandardTransmitter;

public abstract class LearnCallbackHolder implements Stream, Callback, Receiver, IrBlasterController, HasAnnotations, Listener {
  public final int kind;
  /**
   * Typed only as Object; the kind decides what it really is and which methods may run on it.
   */
  public final Object value;

  public LearnCallbackHolder(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  /**
   * Kind 9; a null argument makes reportNullAnnotated(0) throw IllegalArgumentException before
   * value is assigned.
   */
  public LearnCallbackHolder(AnnotationsCollection annotations) {
    kind = 9;
    if (annotations == null) {
      reportNullAnnotated(0);
   }

    value = annotations;
  }

  /**
   * Kind 5; a null type makes reportNullReceiver(0) throw IllegalArgumentException before value is
   * assigned.
   */
  public LearnCallbackHolder(KotlinType type) {
    kind = 5;
    if (type == null) {
      reportNullReceiver(0);
   }

    value = type;
  }

   public LearnCallbackHolder(int kind) {
     this.kind = kind;
      switch (kind) {
         // Kind 2 uses an identity-based set, so updateMembership counts distinct objects even
         // when they are equal.
         case 2:
            value = Collections.newSetFromMap(new IdentityHashMap());
            break;
         case 3:
            value = new ArrayList();
            break;
         case 4:
            value = new ShimmerConfig();
            break;
         default:
            // Touches the utility class so that it is initialized first.
            char[] hexDigits = Chars.HEX_DIGITS;
            // The capacity hint of 20 matches the limit that recycle enforces.
            value = new ArrayDeque(20);
            break;
      }
   }

   /**
    * Kind 6; the context is not kept, only the attribute key.
    */
   public LearnCallbackHolder(Context context, AttributeKey trx) {
     this.kind = 6;
      this.value = trx;
   }

   public LearnCallbackHolder(Holder holder) {
      this.kind = 10;
      J_2.i(holder);
      this.value = holder;
   }

   /**
    * Logs the requested type, maps it through BitUtils.ordinal, and builds the matching
    * transmitter. Ordinals 2 and 6 both give a StandardTransmitter, while 1 and 3 give a
    * ModeTransmitter with first argument 1 or 0. Any ordinal not listed, 0 included, logs a
    * warning and returns an EmptyTransmitter.
    */
   public static LearnCallbackHolder createTransmitter(int type, AttributeKey trx, Context cox) {
      trx.log("Get transmitter by type: ".concat(androidx.recyclerview.widget.a.v(type)));
      return (LearnCallbackHolder)(switch (BitUtils.ordinal(type)) {
         case 1 -> new ModeTransmitter(1, trx, cox);
         case 2 -> new StandardTransmitter(cox, trx);
         case 3 -> new ModeTransmitter(0, trx, cox);
         case 4 -> {
            LearningTransmitter ht = new LearningTransmitter(cox, trx);
            // The learning transmitter is returned with no listener attached.
            ht.listener = null;
            yield ht;
         }
         case 5 -> new SecondaryTransmitter(cox, trx);
         case 6 -> new StandardTransmitter(cox, trx);
         default -> {
            EmptyTransmitter nt = new EmptyTransmitter(cox, trx);
            Log.w(trx.tag, "Created empty transmitter for undefined type of IR");
            yield nt;
         }
      });
   }

   /**
    * Always throws. Codes 1 and 2 report a null return, naming getType or getOriginal, as an
    * IllegalStateException with two format arguments. Any other code reports a null constructor
    * argument as an IllegalArgumentException with three. For example, code 0 formats receiverType,
    * the class path and <init> into the argument message.
    */
   public static void reportNullReceiver(int code) {
      String format = code != 1 && code != 2 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
              : "@NotNull method %s.%s must not return null";
      Object[] args = new Object[code != 1 && code != 2 ? 3 : 2];
      if (code != 1 && code != 2) {
         args[0] = "receiverType";
      } else {
         args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
      }
      if (code != 1) {
         if (code != 2) {
            args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
         } else {
            args[1] = "getOriginal";
         }
      } else {
         args[1] = "getType";
      }
      if (code != 1 && code != 2) {
         args[2] = "<init>";
      }
      String message = String.format(format, args);
      throw code != 1 && code != 2 ? new IllegalArgumentException(message) : new IllegalStateException(message);
   }

   /**
    * Same scheme as reportNullReceiver, but only code 1 means a null return, from getAnnotations;
    * every other code reports the constructor argument.
    */
   public static void reportNullAnnotated(int code) {
      String format = code != 1 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
              : "@NotNull method %s.%s must not return null";
      Object[] args = new Object[code != 1 ? 3 : 2];
      if (code != 1) {
         args[0] = "annotations";
      } else {
         args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
      }
      if (code != 1) {
         args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
      } else {
         args[1] = "getAnnotations";
      }
      if (code != 1) {
         args[2] = "<init>";
      }
      String message = String.format(format, args);
      throw code != 1 ? new IllegalArgumentException(message) : new IllegalStateException(message);
   }

   public abstract LearnCallbackHolder copy();

   public abstract void setCallback(ProtocolParser callback);

   public abstract void applyStrings(String[] sx);

   /**
    * The value holds an optional provider name, and null falls back to the default provider
    * search. The algorithm comes from the subclass. Both lookup failures are rethrown as
    * JoseException with the original exception kept as the cause.
    */
   public KeyFactory createKeyFactory() throws JoseException {
      String providerName = (String)this.value;
      String algorithm = this.getAlgorithm();

      try {
         return providerName == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, providerName);
      } catch (NoSuchAlgorithmException noAlgorithm) {
         throw new JoseException("Couldn't find " + algorithm + " KeyFactory! " + noAlgorithm, noAlgorithm);
      } catch (NoSuchProviderException noProvider) {
         throw new JoseException("Cannot get KeyFactory instance with provider " + providerName, noProvider);
      }
   }

   @Override
   public Sink create(Request request) {
      return new SourceSink((Source)this.value, 2);
   }

   /**
    * Keeps at most 20 spare objects: once the deque holds 20, any further object is dropped and
    * left to the garbage collector. ArrayDeque.offer throws NullPointerException for a null item.
    */
   public void recycle(Poolable synchronizedResource) {
      ArrayDeque<Poolable> pool = (ArrayDeque)this.value;
      if (pool.size() < 20) {
         pool.offer(synchronizedResource);
      }
   }

   public void onReset() {
   }

   public abstract void onFirstAdded();

   public abstract void onLastRemoved();

   /**
    * onFirstAdded fires only on an add made while the set was empty. onLastRemoved fires only when
    * the removal really happened and the set held exactly one element, so it is now empty.
    * Example: adding A to an empty set fires onFirstAdded; adding A again fires nothing; removing
    * an absent B fires nothing; removing A fires onLastRemoved.
    */
   public void updateMembership(Object obj, boolean add) {
      Set<Object> resources = (Set<Object>)this.value;
      int preSize = resources.size();
      if (add) {
         resources.add(obj);
         if (preSize == 0) {
            this.onFirstAdded();
         }
      } else if (resources.remove(obj) && preSize == 1) {
         this.onLastRemoved();
      }
   }

   public Output getPrimary() {
      Output output = ((Holder)this.value).output;
      Holder.requireCreated(output);
      return output;
   }

   public Buffer getSecondary() {
      Buffer buffer = ((Holder)this.value).buffer;
      Holder.requireCreated(buffer);
      return buffer;
   }

   /**
    * Kind 8 treats value as a list and prints values=[...], or an empty string for an empty list;
    * every other kind uses Object.toString.
    */
   public String toString() {
      final List cacheItem;
      StringBuilder builder;
      switch (this.kind) {
         case 8:
            cacheItem = (List)this.value;
            builder =
                    new StringBuilder();
            if (!cacheItem.isEmpty())
               builder.append("values=").append(Arrays.toString(cacheItem.toArray()));
            return builder.toString();
         default:
            return super.toString();
      }
   }

   @Override
   public void visit(Object methodName) {
      if (methodName instanceof String) {
         ((ArrayList<String>)this.value).add((String)methodName);
      }
   }

   @Override
   public void visitEnd() {
      // Passes every string collected since construction; the list is not cleared, so a later
      // visitEnd would resend earlier strings.
      this.applyStrings(((ArrayList<String>)this.value).toArray(new String[0]));
   }

   @Override
   public ArgumentVisitor visitAnnotation(ReflectionCache parameterMirror) {
      // Returning null means no nested visitor is supplied for annotation arguments.
      return null;
   }

   @Override
   public void visitEnum(ReflectionCache nameTable, Name entity) {
   }

   /**
    * A null stored collection makes reportNullAnnotated(1) throw IllegalStateException instead of
    * returning null.
    */
   @Override
   public AnnotationsCollection getAnnotations() {
      AnnotationsCollection annotationsCollection = (AnnotationsCollection)this.value;
      if (annotationsCollection == null) {
         reportNullAnnotated(1);
      }

      return annotationsCollection;
   }

   @Override
   public void visitClassLiteral(ClassLiteral entityMirror) {
   }

   /**
    * A null stored type makes reportNullReceiver(1) throw IllegalStateException instead of
    * returning null.
    */
   @Override
   public KotlinType getType() {
      KotlinType kotlinType = (KotlinType)this.value;
      if (kotlinType == null) {
         reportNullReceiver(1);
      }

      return kotlinType;
   }

   @Override
   public List getItems() {
      return (List)this.value;
   }

   public void flushPending() {
      Queue2 queue = ((Holder)this.value).queue;
      Holder.requireInitialized(queue);
      queue.flushPending();
   }

   @Override
   public Context getContext() {
      return ((Holder)this.value).context;
   }

   @Override
   public Clock getClock() {
      return ((Holder)this.value).clock;
   }

   @Override
   public Settings getSettings() {
      return ((Holder)this.value).settings;
   }

   @Override
   public Cache getCache() {
      Cache cache = ((Holder)this.value).cache;
      Holder.requireInitialized(cache);
      return cache;
   }

   @Override
   public Queue2 getQueue() {
      Queue2 queue = ((Holder)this.value).queue;
      Holder.requireInitialized(queue);
      return queue;
   }

   public abstract String getAlgorithm();

   /**
    * True for an empty list, or for a single attribute that is itself static; two or more
    * attributes always give false.
    */
   @Override
   public boolean isStatic() {
      List<Attribute> attrs = (List)this.value;
      return attrs.isEmpty() || attrs.size() == 1 && attrs.get(0).isStatic();
   }

   /**
    * Rewrites the config's colors and positions arrays in place and returns the same config; both
    * arrays need at least four entries. Shape 1 orders highlight, highlight, base, base with stops
    * 0, intensity, intensity+dropoff and 1, each capped at 1. Any other shape orders base,
    * highlight, highlight, base with stops symmetric about 0.5, clamped to 0..1. Example:
    * intensity 0 and dropoff 0.5 give stops 0.25, 0.4995, 0.5005 and 0.75.
    */
   public ShimmerConfig updateGradient() {
      ShimmerConfig config = (ShimmerConfig)this.value;
      int[] colorArray = config.colors;
      if (config.shape != 1) {
         colorArray[0] = config.baseColor;
         colorArray[1] = config.highlightColor;
         colorArray[2] = config.highlightColor;
         colorArray[3] = config.baseColor;
      } else {
         colorArray[0] = config.highlightColor;
         colorArray[1] = config.highlightColor;
         colorArray[2] = config.baseColor;
         colorArray[3] = config.baseColor;
      }

      float[] positionArray = config.positions;
      if (config.shape != 1) {
         positionArray[0] = Math.max((1.0F - config.intensity - config.dropoff) / 2.0F, 0.0F);
         positionArray[1] = Math.max((1.0F - config.intensity - 0.001F) / 2.0F, 0.0F);
         positionArray[2] = Math.min((1.0F + config.intensity + 0.001F) / 2.0F, 1.0F);
         positionArray[3] = Math.min((1.0F + config.intensity + config.dropoff) / 2.0F, 1.0F);
      } else {
         positionArray[0] = 0.0F;
         positionArray[1] = Math.min(config.intensity, 1.0F);
         positionArray[2] = Math.min(config.intensity + config.dropoff, 1.0F);
         positionArray[3] = 1.0F;
      }

      return config;
   }

   /**
    * Each field changes only when its attribute is present in a, with the current field value as
    * the fallback. Negative durations, sizes, ratios, dropoff or intensity throw
    * IllegalArgumentException, and fields set before the throw stay changed. Returns copy() rather
    * than this.
    */
   public LearnCallbackHolder readAttributes(TypedArray a) {
      ShimmerConfig config = (ShimmerConfig)this.value;
      long duration;
      if (a.hasValue(3)) {
         config.clipToChildren = a.getBoolean(3, config.clipToChildren);
      }

      if (a.hasValue(0)) {
         config.autoStart = a.getBoolean(0, config.autoStart);
      }

      if (a.hasValue(1)) {
         // Keeps the RGB bits and replaces the top byte with the float clamped to 0..1 times 255.
         // For example, 0.3 gives (int)76.5 = 76, which is alpha 0x4C.
         config.baseColor = config.baseColor & 16777215 | (int)(Math.min(1.0F, Math.max(0.0F, a.getFloat(1, 0.3F))) * 255.0F) << 24;
      }

      if (a.hasValue(11)) {
         config.highlightColor = config.highlightColor & 16777215 | (int)(Math.min(1.0F, Math.max(0.0F, a.getFloat(11, 1.0F))) * 255.0F) << 24;
      }

      if (a.hasValue(7)) {
         // The current duration is narrowed to int to serve as the fallback value.
         duration = (long)a.getInt(7, (int)config.animationDuration);
         if (duration < 0L) {
            throw new IllegalArgumentException("Given a negative duration: " + duration);
         }

         config.animationDuration = duration;
      }

      if (a.hasValue(14)) {
         config.repeatCount = a.getInt(14, config.repeatCount);
      }

      if (a.hasValue(15)) {
         duration = (long)a.getInt(15, (int)config.repeatDelay);
         if (duration < 0L) {
            throw new IllegalArgumentException("Given a negative repeat delay: " + duration);
         }

         config.repeatDelay = duration;
      }

      if (a.hasValue(16)) {
         config.repeatMode = a.getInt(16, config.repeatMode);
      }

      if (a.hasValue(5)) {
         // Any value outside 1..3 falls back to direction 0.
         switch (a.getInt(5, config.direction)) {
            case 1:
               config.direction = 1;
               break;
            case 2:
               config.direction = 2;
               break;
            case 3:
               config.direction = 3;
               break;
            default:
               config.direction = 0;
         }
      }

      if (a.hasValue(17)) {
         // Any value other than 1 falls back to shape 0.
         switch (a.getInt(17, config.shape)) {
            case 1:
               config.shape = 1;
               break;
            default:
               config.shape = 0;
         }
      }

      float intensity;
      if (a.hasValue(6)) {
         intensity = a.getFloat(6, config.dropoff);
         if (intensity < 0.0F) {
            throw new IllegalArgumentException("Given invalid dropoff value: " + intensity);
         }

         // Only a lower bound is checked; updateGradient later caps the resulting stops at 1.
         config.dropoff = intensity;
      }

      int pixelSize;
      if (a.hasValue(9)) {
         pixelSize = a.getDimensionPixelSize(9, config.fixedWidth);
         if (pixelSize < 0) {
            throw new IllegalArgumentException("Given invalid width: " + pixelSize);
         }

         config.fixedWidth = pixelSize;
      }

      if (a.hasValue(8)) {
         pixelSize = a.getDimensionPixelSize(8, config.fixedHeight);
         if (pixelSize < 0) {
            throw new IllegalArgumentException("Given invalid height: " + pixelSize);
         }

         config.fixedHeight = pixelSize;
      }

      if (a.hasValue(13)) {
         intensity = a.getFloat(13, config.intensity);
         if (intensity < 0.0F) {
            throw new IllegalArgumentException("Given invalid intensity value: " + intensity);
         }

         config.intensity = intensity;
      }

      if (a.hasValue(19)) {
         intensity = a.getFloat(19, config.widthRatio);
         if (intensity < 0.0F) {
            throw new IllegalArgumentException("Given invalid width ratio: " + intensity);
         }

         config.widthRatio = intensity;
      }

      if (a.hasValue(10)) {
         intensity = a.getFloat(10, config.heightRatio);
         if (intensity < 0.0F) {
            throw new IllegalArgumentException("Given invalid height ratio: " + intensity);
         }

         config.heightRatio = intensity;
      }

      if (a.hasValue(18)) {
         config.tilt = a.getFloat(18, config.tilt);
      }

      return this.copy();
   }
}
