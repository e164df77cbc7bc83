// The game page's script, run in a vm context with a fake canvas, document and Android bridge.
const test = require('node:test');
const assert = require('node:assert');
const fs = require('node:fs');
const path = require('node:path');
const vm = require('node:vm');

const html = fs.readFileSync(path.join(__dirname, '../../main/assets/index.html'), 'utf8');
const script = html.match(/<script>([\s\S]*)<\/script>/)[1];

function page(search) {
  const frames = [];
  const calls = [];
  let sounds = 0;
  const noop = () => {};
  const ctx2d = new Proxy({}, { get: () => noop, set: () => true });
  const canvas = { getContext: () => ctx2d, addEventListener: noop };
  const context = vm.createContext({
    location: { search },
    document: { getElementById: () => canvas },
    innerWidth: 400,
    innerHeight: 600,
    addEventListener: noop,
    requestAnimationFrame: (f) => frames.push(f),
    console: { log: noop },
    Android: { CallSub: (...args) => calls.push(args) },
    AudioContext: function () {
      this.currentTime = 0;
      this.destination = {};
      this.createGain = () => ({ gain: {}, connect: noop });
      this.createOscillator = () => { sounds++; return { frequency: {}, connect: noop, start: noop, stop: noop }; };
    },
  });
  context.window = context;
  vm.runInContext('Math.random = (function () { var s = 7; return function () { s = s * 16807 % 2147483647; return s / 2147483647; }; })();', context);
  vm.runInContext(script, context);
  let time = 0;
  // Plays frames of 1/60 s until the page stops asking for frames.
  const run = (limit = 100000) => {
    while (frames.length && limit-- > 0) frames.shift()((time += 1000 / 60));
  };
  return { context, calls, run, sounds: () => sounds };
}

test('a game starts with the given lives, ends with the score sent to the app, and chicken() continues it', () => {
  const game = page('?livesPlayer1=4&soundState=false');
  assert.strictEqual(game.context.lives, 4);
  game.run();
  assert.strictEqual(game.calls.length, 1);
  const [sub, uiThread, score] = game.calls[0];
  assert.strictEqual(sub, 'start_rewardVideoAndroidFunction');
  assert.strictEqual(uiThread, true);
  assert.match(score, /^\d+$/);
  assert.ok(Number(score) > 0);
  assert.strictEqual(game.sounds(), 0);

  game.context.chicken();
  assert.strictEqual(game.context.lives, 1);
  assert.strictEqual(game.context.score, Number(score));
  game.run();
  assert.strictEqual(game.calls.length, 2);
  assert.ok(Number(game.calls[1][2]) >= Number(score));
});

test('the page plays sounds only when soundState is true, and starts with 3 lives by default', () => {
  const game = page('?soundState=true');
  assert.strictEqual(game.context.lives, 3);
  game.run(600);
  assert.ok(game.sounds() > 0);
});
